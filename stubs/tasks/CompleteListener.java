// Bridge: Play services' OnCompleteListener under the app's name.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

public interface CompleteListener extends OnCompleteListener<Object> {
}
