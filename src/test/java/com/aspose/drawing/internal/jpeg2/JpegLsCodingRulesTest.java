package com.aspose.drawing.internal.jpeg2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The JPEG-LS rules the scan coder rests on: a coded prediction error reconstructs the sample
 * within NEAR (exactly when lossless), even where the error wraps around the sample range, and
 * a run-interruption error survives its mapping to a Golomb value and back.
 */
class JpegLsCodingRulesTest {
    private static void assertReconstructs(FrameParameters traits, int near) {
        int maxValue = traits.getWidth();
        for (int x = 0; x <= maxValue; x++) {
            for (int predicted = 0; predicted <= maxValue; predicted++) {
                int error = traits.transformForward(x - predicted);
                assertTrue(Math.abs(error) <= traits.getHeight() / 2, "error out of the range");
                int reconstructed = traits.computeIndex(predicted, error);
                assertTrue(Math.abs(reconstructed - x) <= near,
                        "x " + x + " predicted " + predicted + " gave " + reconstructed);
            }
        }
    }

    @Test
    void codedErrorsReconstructTheSampleWithinNear() {
        assertReconstructs(new DefaultFrameParameters(8), 0);
        CustomFrameParameters nearLossless = new CustomFrameParameters(255, 2);
        assertEquals(52, nearLossless.getHeight());
        assertReconstructs(nearLossless, 2);
    }

    @Test
    void runInterruptionErrorsSurviveTheMapping() {
        for (int type = 0; type <= 1; type++) {
            RunModel model = new RunModel(4, type, 64);
            for (int step = 0; step < 200; step++) {
                int error = (step * 7919) % 61 - 30;
                if (error == 0) {
                    continue;
                }
                int k = model.getGolombCode();
                int mapped = 2 * Math.abs(error) - type - (model.computeMap(error, k) ? 1 : 0);
                assertTrue(mapped >= 0);
                assertEquals(error, model.computeErrorValue(mapped + type, k), "type " + type + " step " + step);
                model.updateVariables(error, mapped);
            }
        }
    }
}
