/*
 * Lottie keyframe animation for gradient colors that reuses one GradientColor for every frame
 * instead of allocating a new one each frame.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class GradientColorKeyframeAnimation extends BaseKeyframeAnimation<GradientColor> {

    public final GradientColor cachedColors;

    public GradientColorKeyframeAnimation(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
        // The buffer's size comes only from the first keyframe's start value, so the keyframe list
        // must be non-empty; a null start value gives a buffer of size zero.
        GradientColor gc = keyframes.get(0).startValue;
        final int numColors = gc != null ? gc.getSize() : 0;
        cachedColors = new GradientColor(new float[numColors], new int[numColors]);
    }

    /**
     * Linearly interpolate between the two gradients.
     */
    @Override
    public GradientColor getValue(Keyframe<GradientColor> keyframe, float progress) {
        cachedColors.lerp(keyframe.startValue, keyframe.endValue, progress);
        // The same instance is returned every time, so a caller that keeps it sees it change on
        // the next frame.
        return cachedColors;
    }
}
