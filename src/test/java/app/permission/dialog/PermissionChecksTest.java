package app.permission.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The permission checks report a denied permission until it is granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionChecksTest {
    @Test
    public void deniedPermissionIsReported() {
        Application app = RuntimeEnvironment.getApplication();
        // The provider captures the context at app start; PermissionChecks reads it when first loaded.
        TedPermissionProvider.context = app;
        // A fresh Robolectric application hasn't granted CAMERA, so it reads as denied.
        assertTrue(PermissionChecks.isDenied("android.permission.CAMERA"));
        assertFalse(PermissionChecks.allGranted("android.permission.CAMERA"));
        // A grant through the shadow is seen at once, so the checks read the current state.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        assertFalse(PermissionChecks.isDenied("android.permission.CAMERA"));
        // With no permissions passed, allGranted is true.
        assertTrue(PermissionChecks.allGranted());
    }
}
