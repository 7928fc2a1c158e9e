// Bridge: the R8 name of Glide's Key (a request signature).
package z2;

import com.bumptech.glide.load.Key;

public interface j_2 extends Key {
}
