// Stand-in for the Crashlytics report model's frame list (ImmutableList of stack frames).
package reports;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FrameList {
    public final List<String> frames;

    public FrameList(List<String> frames) {
        this.frames = Collections.unmodifiableList(new ArrayList<>(frames));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FrameList && ((FrameList) other).frames.equals(this.frames);
    }

    @Override
    public int hashCode() {
        return this.frames.hashCode();
    }

    @Override
    public String toString() {
        return this.frames.toString();
    }
}
