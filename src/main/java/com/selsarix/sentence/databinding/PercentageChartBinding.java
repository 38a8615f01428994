/*
 * Holds references to five views of a chart layout: two buttons, a PercentageChartView and two
 * text views. It declares no view model and binds no values, so a subclass only supplies the views
 * through the protected constructor.
 */
package com.selsarix.sentence.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ramijemli.percentagechartview.PercentageChartView;

/**
 * Binding for a layout with two buttons, a {@link PercentageChartView} and two text views.
 */
public abstract class PercentageChartBinding extends ViewDataBinding {

    public final MaterialButton btnPositive;

    public final MaterialButton btnNegative;

    /**
     * Percentage chart.
     */
    public final PercentageChartView chartPercentage;

    public final MaterialTextView tvTitle;

    public final MaterialTextView tvSubtitle;

    /**
     * Stores each view as given; the base class receives bindingComponent, root and
     * localFieldCount, which sizes its slots for observed values.
     */
    protected PercentageChartBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     MaterialButton btnPositive,
                                     MaterialButton btnNegative,
                                     PercentageChartView chartPercentage,
                                     MaterialTextView tvTitle,
                                     MaterialTextView tvSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.chartPercentage = chartPercentage;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

}
