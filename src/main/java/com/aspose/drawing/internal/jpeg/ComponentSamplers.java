/*
 * Picks a sampling strategy for each scan component by comparing its horizontal and vertical
 * sampling factors with the frame maxima, and stores it keyed by the component id. Sampling
 * factors and ids are read as unsigned bytes through the 0xFF mask. The branches are tested in
 * order, so the first match wins. A component that fits no branch gets no entry at all. samplerFor
 * looks up the chosen sampler by the same masked id.
 */
package com.aspose.drawing.internal.jpeg;

import com.aspose.drawing.internal.collections.IntKeyedList;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;

public class ComponentSamplers {

    private final IntKeyedList<ComponentSampler> samplers;

    public ComponentSamplers(ComponentInfo[] scanComponents, int maxHorizontalSamplingFactor, int maxVerticalSamplingFactor) {
        IntKeyedList<ComponentSampler> samplers = new IntKeyedList<>();
        for (ComponentInfo component : scanComponents) {

            // Equal factors on both axes mean the component is already at full resolution. For
            // example, a 2x2 component with maxima 2x2 matches here.
            if ((component.getHorizontalSampling() & 0xFF) == maxHorizontalSamplingFactor && (component.getVerticalSampling() & 0xFF) == maxVerticalSamplingFactor) {
                samplers.put(component.getComponentId() & 0xFF, new FullResolutionSampler());
            } else if ((component.getHorizontalSampling() & 0xFF) * 2 == maxHorizontalSamplingFactor && (component.getVerticalSampling() & 0xFF) == maxVerticalSamplingFactor) {
                // A restart interval of 0 or 1 picks the plain variant; an interval of 2 or more
                // picks the interval-aware variant. The same split applies in the half-both-axes
                // branch below.
                if (component.getRestartInterval() < 2) {
                    samplers.put(component.getComponentId() & 0xFF, new HorizontalHalfSampler());
                } else {
                    samplers.put(component.getComponentId() & 0xFF, new HorizontalHalfIntervalSampler());
                }
            } else if ((component.getHorizontalSampling() & 0xFF) * 2 == maxHorizontalSamplingFactor && (component.getVerticalSampling() & 0xFF) * 2 == maxVerticalSamplingFactor) {
                if (component.getRestartInterval() < 2) {
                    samplers.put(component.getComponentId() & 0xFF, new HalfSampler(component));
                } else {
                    samplers.put(component.getComponentId() & 0xFF, new HalfIntervalSampler());
                }
            } else if ((maxHorizontalSamplingFactor % (component.getHorizontalSampling() & 0xFF)) == 0 &&
                    (maxVerticalSamplingFactor % (component.getVerticalSampling() & 0xFF)) == 0) {
                // This is the fallback for any factor that divides the maximum evenly. For
                // example, maxima 2x2 with a 2x1 component give 2%2==0 and 2%1==0, so it lands
                // here. A zero factor reaching this test makes the % throw ArithmeticException.
                samplers.put(component.getComponentId() & 0xFF, new ScaledSampler(component, maxHorizontalSamplingFactor, maxVerticalSamplingFactor));
            }
        }

        this.samplers = samplers;
    }

    public ComponentSampler samplerFor(ComponentInfo component) {
        // The lookup uses the same masked id the constructor stored, so ids above 127 still match.
        return this.samplers.get(component.getComponentId() & 0xFF);
    }
}
