// Bridge: the R8 name of AndroidX RecyclerView.Adapter: a() = getItemCount, e() = onBindViewHolder,
// f() = onCreateViewHolder (R8 dropped its unused viewType), j() = onViewRecycled, c() = notifyDataSetChanged.
package n1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 extends RecyclerView.Adapter<e1_2> {
    public abstract int a();

    public abstract void e(e1_2 holder, int position);

    public abstract e1_2 f(RecyclerView parent);

    public abstract void j(e1_2 holder);

    public final void c() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(e1_2 holder, int position) {
        e(holder, position);
    }

    // The parent handed to onCreateViewHolder is always the RecyclerView the adapter is attached to.
    @Override
    public final e1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return f((RecyclerView) parent);
    }

    @Override
    public final void onViewRecycled(e1_2 holder) {
        j(holder);
    }
}
