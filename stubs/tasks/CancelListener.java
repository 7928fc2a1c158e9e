// Bridge: Play services' OnCanceledListener under the first commit's name.
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;

public interface CancelListener extends OnCanceledListener {
}
