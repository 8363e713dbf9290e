/*
 * Fills a traffic-flow balloon's layout from the first TrafficFlow in the balloon's list, using a
 * localized not-available label for each missing field. In the Default adapter, onBindView picks
 * the flow through findBestTrafficFlow. fillDetails then writes road type, coverage, travel mode
 * and toll status into four TextViews looked up by id, and logs the traffic level. Each bind
 * method delegates to a public getter that builds the text from a Context and the flow, so the
 * text can be produced without a view. The ids read by the bind methods must exist in the layout
 * returned by getLayout.
 */
package com.obsatro.online.sdk.map;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.obsatro.online.sdk.common.func.FuncUtils;
import com.obsatro.online.sdk.common.util.StringUtils;
import com.obsatro.online.sdk.map.traffic.TrafficFlow;

import timber.log.Timber;

/**
 * Base abstract adapter class which will give view that will be presented in the {@link TrafficFlowMapBalloon}
 * {@see TrafficSettings#showTrafficFlowBalloon}
 */
public abstract class TrafficFlowBalloonViewAdapter extends MapBalloonViewAdapter<TrafficFlowMapBalloon> {

    @Override
    public View onCreateView(ViewGroup parent, MapPoint tapPoint, TrafficFlowMapBalloon trafficFlowMapBalloon) {
        return super.onCreateView(parent, tapPoint, trafficFlowMapBalloon);
    }

    /**
     * Implementation of {@link TrafficFlowBalloonViewAdapter}, will be used by default.
     */
    public static class Default extends TrafficFlowBalloonViewAdapter {

        @Override
        public void onBindView(View view, MapPoint tapPoint, TrafficFlowMapBalloon object) {
            super.onBindView(view, tapPoint, object);
            // super.onBindView runs first, then FuncUtils.apply hands the chosen flow to
            // fillDetails. findBestTrafficFlow returns absent for an empty list or a null first
            // element.
            FuncUtils.apply(findBestTrafficFlow(object), x -> fillDetails(view, x));
        }

        private void fillDetails(final View view, TrafficFlow trafficFlow) {
            bindRoadType(view, trafficFlow);
            bindTrafficCoverage(view, trafficFlow);
            bindSpecialRoadType(view, trafficFlow);
            bindTollRoad(view, trafficFlow);
            logTrafficLevel(trafficFlow);
        }

        /* package */ void bindTollRoad(View view, TrafficFlow trafficFlow) {
            Context context = view.getContext();
            TextView tolLRoadValue = view.findViewById(R.id.toll_road_val);
            // setText is called on the lookup result without a check, so the layout must contain a
            // TextView with id toll_road_val.
            tolLRoadValue.setText(getTollRoadType(context, trafficFlow));
        }

        public String getTollRoadType(Context context, TrafficFlow trafficFlow) {
            StringBuilder tollRoadInfo = new StringBuilder();
            String notAvailableLabel = context.getString(R.string.data_not_available);
            // When isTollRoad is present, the first lambda appends the yes or no label. The second
            // lambda appends the not-available label read above, so the result is one of three
            // localized strings.
            FuncUtils.apply(trafficFlow.getIsTollRoad(),
                            in -> appendTollRoadYesNo(context, tollRoadInfo, in),
                            ()  -> appendNotAvailable(tollRoadInfo, notAvailableLabel));
            return tollRoadInfo.toString();
        }

        private static void appendTollRoadYesNo(final Context context,
                                                final StringBuilder tollRoadInfo,
                                                Boolean input) {
            String yes = context.getString(R.string.btn_yes);
            String no = context.getString(R.string.btn_no);
            // A Guava Optional never holds null, so input has a value to unbox here: true yields
            // the btn_yes text and false the btn_no text.
            tollRoadInfo.append(!input ? no : yes);
        }

        private static void appendNotAvailable(final StringBuilder tollRoadInfo,
                                               final String notAvailableLabel) {
            tollRoadInfo.append(notAvailableLabel);
        }

        /* package */ void logTrafficLevel(TrafficFlow trafficFlow) {
            String logString = getTrafficLevel(trafficFlow);
            Timber.i(logString);
        }

        public String getTrafficLevel(TrafficFlow trafficFlow) {
            StringBuilder trafficLevel = new StringBuilder();
            // A missing level appends nothing and gives an empty string. A level of 0.5 gives
            // "traffic level 0.5", because StringBuilder appends the Double through its string
            // form.
            FuncUtils.apply(trafficFlow.getTrafficLevel(),
                            in -> appendTrafficLevel(trafficLevel, in));
            return trafficLevel.toString();
        }

        private static void appendTrafficLevel(final StringBuilder trafficLevel,
                                               Double input) {
            trafficLevel.append("traffic level ");
            trafficLevel.append(input);
        }

        /* package */ void bindSpecialRoadType(View view, TrafficFlow trafficFlow) {
            String specialRoadInfo = getSpecialRoadInfo(view.getContext(), trafficFlow);
            TextView specialRoad = view.findViewById(R.id.special_road_type_val);
            specialRoad.setText(specialRoadInfo);
        }

        public String getSpecialRoadInfo(Context context, TrafficFlow trafficFlow) {
            String travelModeNotAvailable = context.getString(R.string.data_travel_mode_not_available);
            Optional<String> travelMode = trafficFlow.getTravelMode();
            // Guava's or(value) takes an already-built fallback, so the not-available string is
            // read from resources even when a travel mode exists.
            return travelMode.or(travelModeNotAvailable);
        }

        /* package */ void bindTrafficCoverage(View view, TrafficFlow trafficFlow) {
            Context context = view.getContext();
            TextView trafficRoadCoverage = view.findViewById(R.id.traffic_info_for_val);
            trafficRoadCoverage.setText(getTrafficCoverageInfo(context, trafficFlow));
        }

        public Spanned getTrafficCoverageInfo(Context context, TrafficFlow trafficFlow) {
            String notAvailable = context.getString(R.string.data_not_available);
            Optional<String> coverage = trafficFlow.getTrafficRoadCoverage();
            // A present coverage such as "one_side" becomes "one side", is inserted into the
            // traffic_coverage_road resource and is parsed as HTML. An absent one yields the plain
            // not-available text wrapped as a SpannedString, so both branches return a Spanned.
            return coverage.transform(x -> formatRoadCoverage(context, x))
                           .or(SpannedString.valueOf(notAvailable));
        }

        private static Spanned formatRoadCoverage(final Context context, String input) {
            String labelText = context.getString(R.string.traffic_coverage_road, input.replace("_", " "));
            return StringUtils.fromHtml(labelText);
        }

        /* package */ void bindRoadType(View view, TrafficFlow trafficFlow) {
            String roadType = getRoadType(view.getContext(), trafficFlow);
            TextView roadTypeView = view.findViewById(R.id.type_of_road_val);
            roadTypeView.setText(roadType);
        }

        public String getRoadType(Context context, TrafficFlow trafficFlow) {
            String notAvailable = context.getString(R.string.data_not_available);
            Optional<String> roadType = trafficFlow.getRoadType();
            return roadType.or(notAvailable);
        }

        /**
         * Pick the item to be displayed
         * @return {@link TrafficFlow} item or {@link Optional#absent}
         * if there is no items
         */
        public Optional<TrafficFlow> findBestTrafficFlow(TrafficFlowMapBalloon trafficFlowMapBalloon) {
            // An empty list yields absent without reading index 0, which would otherwise throw
            // IndexOutOfBoundsException.
            if (trafficFlowMapBalloon.getList().isEmpty()) return Optional.absent();

            // fromNullable turns a null first element into absent. Only the first element is ever
            // considered, so the chosen flow is simply the first in list order.
            return Optional.fromNullable(trafficFlowMapBalloon.getList().get(0));
        }

        @Override
        public int getLayout(MapPoint tapPoint, TrafficFlowMapBalloon model) {
            // This layout has to provide the four ids read by the bind methods.
            return R.layout.traffic_flow_balloon_layout;
        }
    }
}
