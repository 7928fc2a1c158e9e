// Stand-in for a Google UMP internal that R8 placed under a support-library name: the consent
// form's page callbacks (whether it was presented, the events sent to it). Not rebuilt here.
package android.support.v4.media;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public boolean presented;
    public final List<String> events = new ArrayList<>();

    public void onPresented() {
        presented = true;
    }

    public void onEvent(String name) {
        events.add(name);
    }
}
