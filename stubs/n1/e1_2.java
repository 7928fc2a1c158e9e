// Bridge: the R8 name of AndroidX RecyclerView.ViewHolder; c() is getAdapterPosition.
package n1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class e1_2 extends RecyclerView.ViewHolder {
    public e1_2(View itemView) {
        super(itemView);
    }

    public final int c() {
        return getAdapterPosition();
    }
}
