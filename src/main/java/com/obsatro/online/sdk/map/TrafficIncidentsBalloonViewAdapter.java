/*
 * Renders a traffic-incident balloon as one line of text, built from the first incident POI or,
 * when there are none, from the first incident flow. Default.onBindView finds the text view,
 * chooses the source list through hasPois, and hands the first item to a new
 * TrafficIncidentPoiFormatter or TrafficFlowFormatter. The flow formatter concatenates pieces from
 * TrafficRoadCoverageFormatter, the lowercased road type and MagnitudeFormatter. Each piece falls
 * back to a resource string when its Optional is absent. Every formatter reads its labels through
 * the Context given to its constructor.
 */
package com.obsatro.online.sdk.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.func.FuncUtils;
import com.obsatro.online.sdk.common.util.AndroidStringFormatter;
import com.obsatro.online.sdk.common.util.TimeLengthFormatter;
import com.obsatro.online.sdk.map.traffic.TrafficIncidentFlow;
import com.obsatro.online.sdk.map.traffic.TrafficIncidentPoi;

/**
 * <p>Traffic incident adapter class. Draws default layout for traffic incident balloons.
 * For more customization users can use their implementations</p>
 */
public abstract class TrafficIncidentsBalloonViewAdapter
        extends MapBalloonViewAdapter<TrafficIncidentsMapBalloon> {

    @Override
    public View onCreateView(ViewGroup parent, MapPoint tapPoint, TrafficIncidentsMapBalloon trafficMapBalloon) {
        return super.onCreateView(parent, tapPoint, trafficMapBalloon);
    }

    /**
     * Redeclared abstract with protected access, so each subclass must supply the layout to
     * inflate.
     */
    @Override
    protected abstract int getLayout(MapPoint tapPoint, TrafficIncidentsMapBalloon model);

    /**
     * Default implementation of traffic incident popup.
     */
    public static class Default extends TrafficIncidentsBalloonViewAdapter {

        @Override
        protected int getLayout(MapPoint tapPoint, TrafficIncidentsMapBalloon model) {
            // balloon_layout must contain a TextView with id text, which onBindView writes to.
            return R.layout.balloon_layout;
        }

        @Override
        public void onBindView(View view, MapPoint tapPoint, TrafficIncidentsMapBalloon trafficIncidentPoiBalloon) {
            super.onBindView(view, tapPoint, trafficIncidentPoiBalloon);
            TextView text = view.findViewById(R.id.text);
            Context context = text.getContext();
            // POIs take precedence: flows are read only when the POI list is null or empty. In
            // either branch only the first element is shown.
            if (trafficIncidentPoiBalloon.hasPois()) {
                Optional<TrafficIncidentPoi> first = FuncUtils.first(trafficIncidentPoiBalloon.getPois());
                // The context comes from the text view, and a new formatter is built on every
                // bind.
                FuncUtils.apply(first, x -> bindPoi(text, context, x));
            } else {
                Optional<TrafficIncidentFlow> first = FuncUtils.first(trafficIncidentPoiBalloon.getFlows());
                FuncUtils.apply(first, x -> bindFlow(text, context, x));
            }
        }

        private static void bindPoi(final TextView tv, final Context context, TrafficIncidentPoi poi) {
            TrafficIncidentPoiFormatter formatter = new TrafficIncidentPoiFormatter(context);
            tv.setText(formatter.format(poi));
        }

        private static void bindFlow(final TextView tv, final Context context, TrafficIncidentFlow flow) {
            TrafficFlowFormatter trafficFlowFormatter = new TrafficFlowFormatter(context);
            tv.setText(trafficFlowFormatter.format(flow));
        }
    }

    /**
     * Format traffic incident poi into human readable
     * form, like "accident" + "3 min"
     */
    public static class TrafficIncidentPoiFormatter implements
            AndroidStringFormatter<TrafficIncidentPoi> {

        private final Context context;

        public TrafficIncidentPoiFormatter(Context context) {
            this.context = context;
        }

        private String appendSpace(String input) { return input + context.getString(R.string.space); }

        @Override
        public String format(TrafficIncidentPoi trafficIncidentPoi) {
            // Pieces are joined in a fixed order: the description plus a space if present, the
            // delay prefix, then the formatted delay or the unknown-delay label. With neither
            // description nor delay, the result is the prefix followed by the unknown label.
            return trafficIncidentPoi.getDescription()
                                     .transform(this::appendSpace).or("")
                    + context.getString(R.string.traffic_delay_prefix)
                    + trafficIncidentPoi.getDelay()
                                        .transform(this::formatDelay)
                                        .or(context.getString(R.string.unknown_delay_label));
        }

        private String formatDelay(Integer input) {
            // The Integer is unboxed to int and then widened to long, the type passed to
            // TimeLengthFormatter.format here.
            return new TimeLengthFormatter(context).format((long) (int) input);
        }

        @Override
        public Context getContext() {
            return context;
        }
    }

    /**
     * Formats traffic flow into a label built from road coverage,
     * road type and magnitude.
     */
    public static class TrafficFlowFormatter
            implements AndroidStringFormatter<TrafficIncidentFlow> {

        private final Context context;

        public TrafficFlowFormatter(Context context) {
            this.context = context;
        }

        @Override
        public String format(TrafficIncidentFlow trafficIncidentFlow) {
            // The parts carry no separators of their own: coverage label, lowercased road type
            // plus a space, magnitude label, then the suffix resource. For coverage "full", road
            // type "Motorway" and magnitude 2, the result is the full-road label, "motorway ", the
            // moderate label and the suffix.
            return new TrafficRoadCoverageFormatter(context)
                    .format(trafficIncidentFlow.getTrafficRoadCoverage())
                   + trafficIncidentFlow.getRoadType()
                                        .transform(this::formatRouteType)
                                        .or(context.getString(R.string.empty_route_type))
                   + new MagnitudeFormatter(context).format(trafficIncidentFlow.getMagnitude())
                   + context.getString(R.string.traffic_flow_label_sufix);
        }

        private String formatRouteType(String input) {
            return input.toLowerCase() + context.getString(R.string.space);
        }

        @Override
        public Context getContext() {
            return context;
        }
    }


    /**
     * Formats traffic flow magnitude, for 2 will output "Moderate"
     */
    public static class MagnitudeFormatter
            implements AndroidStringFormatter<Optional<Integer>> {

        private final Context context;

        public MagnitudeFormatter(Context context) {
            this.context = context;
        }

        @Override
        public String format(final Optional<Integer> magnitude) {
            // An absent magnitude and an unmapped value produce the same unknown label.
            return magnitude.transform(this::magnitudeLabel)
                            .or(getContext().getString(R.string.magnitude_unknown_label));
        }

        private String magnitudeLabel(Integer in) {
            // Only 1 to 4 have their own labels, with 4 mapping to the undefined label. A value of
            // 0, 5 or a negative number falls to default and gives the unknown label.
            switch (in.intValue()) {
                case 1:
                    return getContext().getString(R.string.magnitude_minor_label);
                case 2:
                    return getContext().getString(R.string.magnitude_moderate_label);
                case 3:
                    return getContext().getString(R.string.magnitude_major_label);
                case 4:
                    return getContext().getString(R.string.magnitude_undefined_label);
                default:
                    return getContext().getString(R.string.magnitude_unknown_label);
            }
        }

        @Override
        public Context getContext() {
            return context;
        }
    }

    public static class TrafficRoadCoverageFormatter
            implements AndroidStringFormatter<Optional<String>> {

        /**
         * coverageLabel matches these raw values with equals, so it is case-sensitive: "FULL" or
         * "one side" would not match.
         */
        public static final String ONE_SIDE = "one_side";
        public static final String FULL = "full";

        private final Context context;

        /* package */ TrafficRoadCoverageFormatter(Context context) {
            this.context = context;
        }

        @Override
        public String format(Optional<String> input) {
            // Absent input and an unrecognized value both yield the empty_string resource. The
            // flow label then starts directly with the road type.
            return input.transform(this::coverageLabel)
                        .or(context.getString(R.string.empty_string));
        }

        private String coverageLabel (String trafficRoadCoverage) {
            if (ONE_SIDE.equals(trafficRoadCoverage)) {
                return getContext().getString(R.string.one_way_road_label);
            } else if (FULL.equals(trafficRoadCoverage)) {
                return getContext().getString(R.string.full_road_label);
            } else {
                return context.getString(R.string.empty_string);
            }
        }

        @Override
        public Context getContext() {
            return context;
        }
    }
}
