// Small replacement of Material's TabLayoutMediator.PagerAdapterObserver (private in the library), under
// an R8-merged name (kind 2 is that role): any change of the pager adapter's data rebuilds the tabs.
package n1;

import androidx.recyclerview.widget.RecyclerView;

import d7.TabMediator;

public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final Object target;

    public AdapterObserver(Object target, int kind) {
        this.target = target;
    }

    private void repopulate() {
        ((TabMediator) target).populateTabs();
    }

    @Override
    public void onChanged() {
        repopulate();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        repopulate();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        repopulate();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        repopulate();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        repopulate();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        repopulate();
    }
}
