/*
 * Turns a flat list of numbers from a Lottie gradient into a GradientColor. The first colorPoints
 * groups of four numbers give each stop's position and its red, green and blue as fractions of 1.
 * Any numbers after them are position and opacity pairs, which applyOpacityStops turns into each
 * color stop's alpha through interpolateAlpha. The point count comes from the constructor, or from
 * the data when it is -1; once derived from the data, it is kept for later parses.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.IntRange;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientColorParser implements ValueParser2<GradientColor> {

    private int colorPoints;

    public GradientColorParser(int points) {
        this.colorPoints = points;
    }

    @Override
    public GradientColor parse(JsonReader reader, float scale) throws IOException {
        List<Float> rawGradientSlots = new ArrayList<>();
        // The values may arrive wrapped in an array or directly at the reader's current position.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            rawGradientSlots.add((float) reader.nextDouble());
        }
        if (isArray) {
            reader.endArray();
        }

        // A points count of -1 means it is unknown; derive it from the array size.
        if (colorPoints == -1) {
            colorPoints = rawGradientSlots.size() / 4;
        }

        float[] positions = new float[colorPoints];
        int[] colors = new int[colorPoints];
        int r = 0;
        int g = 0;

        // Stop colorIndex uses slots 4*colorIndex through 4*colorIndex+3. The values r and g carry
        // over until the blue slot completes the opaque color. For example, the slots 0.5, 1, 0, 0
        // give a stop at 0.5 with color argb(255, 255, 0, 0).
        for (int i = 0; i < colorPoints * 4; i++) {
            int colorIndex = i / 4;
            double value = rawGradientSlots.get(i);
            switch (i % 4) {
                case 0:
                    if (colorIndex > 0) {
                        // A position not after the previous one is moved slightly past it.
                        if (positions[colorIndex - 1] >= (float) value) {
                            positions[colorIndex] = (float) value + 0.01f;
                            // The continue skips the normal store below, so the adjusted position
                            // is kept.
                            continue;
                        }
                    }
                    positions[colorIndex] = (float) value;
                    break;
                case 1:
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    int b = (int) (value * 255);
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
                default:
            }
        }

        GradientColor gradientColor = new GradientColor(positions, colors);
        applyOpacityStops(gradientColor, rawGradientSlots);
        return gradientColor;
    }

    private void applyOpacityStops(GradientColor gradientColor, List<Float> rawGradientSlots) {
        // Opacity data starts right after the color slots, which with 2 color points is index 8.
        int i = colorPoints * 4;
        if (rawGradientSlots.size() <= i) {
            // No alpha slots.
            return;
        }

        int opacityStops = (rawGradientSlots.size() - i) / 2;
        // Each color stop contains (position, r, g, b) and each opacity stop contains (position, opacity).
        double[] positions = new double[opacityStops];
        double[] opacities = new double[opacityStops];
        // The start index is a multiple of 4, so even indices are positions and odd indices are
        // opacities. k advances after each complete pair.
        for (int j = i, k = 0; j < rawGradientSlots.size(); j++) {
            if (j % 2 == 0) {
                positions[k] = rawGradientSlots.get(j);
            } else {
                opacities[k] = rawGradientSlots.get(j);
                k++;
            }
        }

        for (int j = 0; j < gradientColor.getSize(); j++) {
            int color = gradientColor.getColors()[j];
            color = Color.argb(
                    interpolateAlpha(gradientColor.getPositions()[j], positions, opacities),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color));
            gradientColor.getColors()[j] = color;
        }
    }

    @IntRange(from = 0, to = 255)
    private int interpolateAlpha(double position, double[] positions, double[] opacities) {
        // Finds the first opacity stop at or after the position and blends linearly from the stop
        // before it. Clamping gives a position before the first stop the first opacity, and a
        // position past all stops takes the last opacity. For example, stops at 0 and 1 with
        // opacities 0.2 and 0.6 give progress 0.5 at position 0.5, so the opacity is 0.4 and the
        // alpha is 102.
        for (int i = 1; i < positions.length; i++) {
            double previousPosition = positions[i - 1];
            double thisPosition = positions[i];
            if (positions[i] >= position) {
                double progress = (position - previousPosition) / (thisPosition - previousPosition);
                double previousOpacity = opacities[i - 1];
                double thisOpacity = opacities[i];
                progress = MiscUtils.clamp(progress, 0, 1);
                return (int) (255 * MiscUtils.lerp(previousOpacity, thisOpacity, progress));
            }
        }

        return (int) (255 * opacities[opacities.length - 1]);
    }
}
