// Bridge: Play services' OnCompleteListener under the first commit's name.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

public interface CompleteListener extends OnCompleteListener<Object> {
}
