// Bridge: the R8 name of Glide's DiskCacheStrategy.
package b3;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class o_2 extends DiskCacheStrategy {
}
