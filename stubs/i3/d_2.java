// Bridge: the R8 name of Glide's BitmapTransformation (the Transformation<Bitmap> the options apply).
package i3;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public abstract class d_2 extends BitmapTransformation {
}
