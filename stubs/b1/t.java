// Bridge: the R8 name of AndroidX Fragment: l() = requireContext, M(intent) = startActivity.
package b1;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public abstract class t extends Fragment {
    public final Context l() {
        return requireContext();
    }

    public final void M(Intent intent) {
        startActivity(intent);
    }
}
