// Bridge: Play services' OnCanceledListener under the app's name.
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;

public interface CancelListener extends OnCanceledListener {
}
