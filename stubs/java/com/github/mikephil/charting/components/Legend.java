package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (v2.1.x): keeps its settings; draws nothing.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        CIRCLE
    }

    private LegendForm mShape;

    public void setForm(LegendForm shape) {
        mShape = shape;
    }
}
