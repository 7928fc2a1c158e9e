// Bridge: the R8 name of Glide's DownsampleStrategy.
package i3;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public abstract class l_2 extends DownsampleStrategy {
}
