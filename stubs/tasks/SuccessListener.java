// Bridge: Play services' OnSuccessListener under the first commit's name.
package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

public interface SuccessListener extends OnSuccessListener<Object> {
}
