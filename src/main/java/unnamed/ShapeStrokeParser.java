/*
 * Reads one stroke object from a Lottie JSON stream into a ShapeStroke, walking its keys with the
 * NAMES table and dispatching each by index to a reader call or an AnimatableValueParsers call.
 * The "d" array is read in a nested loop whose objects are matched against SUB_NAMES, and each
 * entry is sorted by its "n" tag into a single color value or the dash list. Missing opacity is
 * filled in after the loop. The reader must already be inside the stroke object, since parse
 * neither begins nor ends it.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ShapeStrokeParser {

	/**
	 * Positions in this table are the case numbers of the outer switch, so reordering the keys
	 * changes which branch handles them.
	 */
	private static JsonReader.Options NAMES = JsonReader.Options.of(
			"nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");

	private static final JsonReader.Options SUB_NAMES = JsonReader.Options.of(

			"n", "v"

	);

	static ShapeStroke parse(JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
		String name = null;
		AnimatableIntegerValue opacity = null;
		AnimatableColorValue color = null;
		AnimatableDimensionValue width = null;
		ShapeStroke.LineCapType capType = null;
		ShapeStroke.LineJoinType joinType = null;
		float miterLimit = 0f;
		List<AnimatableColorValue> lineDashPattern = new ArrayList<>();
		AnimatableColorValue stColor = null;

		boolean hd = false;
		while (reader.hasNext()) {
			switch (reader.selectName(NAMES)) {
				case 0:
					name = reader.nextString();
					break;
				case 1:
					width = AnimatableValueParsers.parseDimensionValue(reader, composition);
					break;
				case 2:
					color = AnimatableValueParsers.parseAnimatableColor(reader, composition);
					break;
				case 3:
					opacity = AnimatableValueParsers.parseIntegerValue(reader, composition);
					break;
				case 4:
					// lc and lj are 1-based in the JSON, so 1 selects the first enum constant; 0
					// or a value past the last constant throws ArrayIndexOutOfBoundsException.
					capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
					break;
				case 5:
					joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
					break;
				case 6:
					miterLimit = (float) reader.nextDouble();
					break;
				case 7:
					hd = reader.nextBoolean();
					break;
				case 8:
					// Each array element is an object with an "n" tag and a "v" value, and any
					// other key inside it is skipped by name and value.
					reader.beginArray();
					while (reader.hasNext()) {
						reader.beginObject();
						String n = null;
						AnimatableColorValue value = null;
						while (reader.hasNext()) {
							switch (reader.selectName(SUB_NAMES)) {
								case 0:
									n = reader.nextString();
									break;
								case 1:
									value = AnimatableValueParsers.parseAnimatableColor(reader, composition);
									break;
								default:
									reader.skipName();
									reader.skipValue();
							}
						}
						reader.endObject();

						// Tag "o" sets stColor, while "d" and "g" append to the dash list and mark
						// the composition as dashed; values under any other tag are dropped.
						switch (n) {
							case "o":
								stColor = value;
								break;
							case "d":
							case "g":
								composition.setHasDashPattern(true);
								lineDashPattern.add(value);
								break;
						}
					}
					reader.endArray();
					// For example, [d1] becomes [d1, d1].
					if (lineDashPattern.size() == 1) {
						// A single dash value is duplicated.
						lineDashPattern.add(lineDashPattern.get(0));
					}

					break;
				default:
					reader.skipValue();
			}
		}


		if (opacity == null) {
			// Opacity defaults to 100 when missing.
			opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
		}

		// stColor is set only by an "o" dash entry, so it stays null without one; capType and
		// joinType stay null and miterLimit stays 0 when their keys are absent.
		return new ShapeStroke(name, stColor, lineDashPattern, width, opacity, color, capType, joinType, miterLimit, hd);
	}
}
