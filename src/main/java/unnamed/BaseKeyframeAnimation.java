/*
 * Subclasses supply the interpolation in getValue; the keyframe list is kept as given in a public
 * final field.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframe animation over values of one type. Lottie's own base class keeps its constructor and
 * getValue package-private, so subclasses outside Lottie extend this one.
 */
public abstract class BaseKeyframeAnimation<T> {

    public final List<Keyframe<T>> keyframes;

    public BaseKeyframeAnimation(List<Keyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    /**
     * The value at progress (0 to 1) between the keyframe's start and end values.
     */
    public abstract T getValue(Keyframe<T> keyframe, float progress);
}
