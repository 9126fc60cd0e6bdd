/*
 * Checks GradientColorKeyframeAnimation between two gradients on one keyframe. At progress 0.5
 * each stop position must move linearly and each color must follow GammaEvaluator. At progress 1
 * the value must equal the end gradient.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;

import org.junit.Test;

public class GradientColorKeyframeAnimationTest {

    @Test
    public void interpolatesTheGradientBetweenTwoKeyframes() {
        GradientColor start = new GradientColor(new float[]{0f, 0.5f}, new int[]{0xFF000000, 0xFFFF0000});
        GradientColor end = new GradientColor(new float[]{0.5f, 1f}, new int[]{0xFF000000, 0xFF0000FF});
        // One keyframe spanning frames 0 to 1, with no composition and no interpolator.
        Keyframe<GradientColor> keyframe = new Keyframe<>(null, start, end, null, 0f, 1f);
        GradientColorKeyframeAnimation animation = new GradientColorKeyframeAnimation(Collections.singletonList(keyframe));

        GradientColor middle = animation.getValue(keyframe, 0.5f);
        // Positions mix linearly: 0 with 0.5 gives 0.25, and 0.5 with 1 gives 0.75.
        assertArrayEquals(new float[]{0.25f, 0.75f}, middle.getPositions(), 1e-6f);
        // The first stop is black at both ends, so it stays black; the second is checked against
        // GammaEvaluator at 0.5.
        assertArrayEquals(new int[]{0xFF000000, GammaEvaluator.evaluate(0.5f, 0xFFFF0000, 0xFF0000FF)}, middle.getColors());
        assertEquals(end, animation.getValue(keyframe, 1f));
    }
}
