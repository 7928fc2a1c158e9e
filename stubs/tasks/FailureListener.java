// Bridge: Play services' OnFailureListener under the app's name.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

public interface FailureListener extends OnFailureListener {
}
