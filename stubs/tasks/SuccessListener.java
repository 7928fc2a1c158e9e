// Bridge: Play services' OnSuccessListener under the app's name.
package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

public interface SuccessListener extends OnSuccessListener<Object> {
}
