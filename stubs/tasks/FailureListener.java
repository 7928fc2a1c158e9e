// Bridge: Play services' OnFailureListener under the first commit's name.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;

public interface FailureListener extends OnFailureListener {
}
