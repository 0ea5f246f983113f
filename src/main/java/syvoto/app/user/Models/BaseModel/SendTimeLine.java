/*
 * Holds a weekly schedule: one object per day from Saturday to Friday, each with a morning and a
 * noon TimeLine, and each TimeLine a from and a to string. Gson annotations map the fields to JSON
 * keys, so a serialized week looks like
 * {"sat":{"morning":{"from":...,"to":...},"noon":{...}},"sun":...}. The Parcelable helpers in this
 * package build instances through the public constructors and read them back through the getters.
 * The seven day classes share one shape but are distinct types, so a Sat cannot be passed where a
 * Mon is expected.
 */
package syvoto.app.user.Models.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendTimeLine {
    @SerializedName("sat")
    @Expose
    private Sat sat;
    @SerializedName("sun")
    @Expose
    private Sun sun;
    @SerializedName("mon")
    @Expose
    private Mon mon;
    @SerializedName("tue")
    @Expose
    private Tue tue;
    @SerializedName("wed")
    @Expose
    private Wed wed;
    @SerializedName("thu")
    @Expose
    private Thu thu;
    @SerializedName("fri")
    @Expose
    private Fri fri;

    /**
     * SendTimeLine$$Parcelable.read calls this with days in sat through fri order; since each
     * parameter has its own type, a reordered call fails to compile instead of mixing days. Values
     * are stored as given, without checks.
     */
    public SendTimeLine(Sat sat, Sun sun, Mon mon, Tue tue, Wed wed, Thu thu, Fri fri) {
        this.sat = sat;
        this.sun = sun;
        this.mon = mon;
        this.tue = tue;
        this.wed = wed;
        this.thu = thu;
        this.fri = fri;
    }

    /**
     * The getters are what SendTimeLine$$Parcelable.write walks, so they must keep returning the
     * stored day objects for the parcel to round-trip.
     */
    public Fri getFri() {
        return fri;
    }

    public Mon getMon() {
        return mon;
    }

    public Sat getSat() {
        return sat;
    }

    public Sun getSun() {
        return sun;
    }

    public Thu getThu() {
        return thu;
    }

    public Tue getTue() {
        return tue;
    }

    public Wed getWed() {
        return wed;
    }

    /**
     * A replaced day is what a later Gson serialization or parcel write will see; the old object
     * is not otherwise referenced here.
     */
    public void setFri(Fri fri) {
        this.fri = fri;
    }

    public void setMon(Mon mon) {
        this.mon = mon;
    }

    public void setSat(Sat sat) {
        this.sat = sat;
    }

    public void setSun(Sun sun) {
        this.sun = sun;
    }

    public void setThu(Thu thu) {
        this.thu = thu;
    }

    public void setTue(Tue tue) {
        this.tue = tue;
    }

    public void setWed(Wed wed) {
        this.wed = wed;
    }

    /**
     * Saturday's schedule as a morning and a noon range; SendTimeLine$Sat$$Parcelable rebuilds it
     * through the constructor below.
     */
    public static class Sat {

        @SerializedName("morning")
        @Expose
        private TimeLine morning;
        @SerializedName("noon")
        @Expose
        private TimeLine noon;

        /**
         * Both parameters are TimeLine, so a swapped call still compiles; callers must pass
         * morning first, as the parcel helper does.
         */
        public Sat(TimeLine morning, TimeLine noon) {
            this.morning = morning;
            this.noon = noon;
        }

        public TimeLine getMorning() {
            return morning;
        }

        public TimeLine getNoon() {
            return noon;
        }

        public void setMorning(TimeLine morning) {
            this.morning = morning;
        }

        public void setNoon(TimeLine noon) {
            this.noon = noon;
        }
    }

    /**
     * Sunday's schedule, same morning and noon layout as Sat but a separate type.
     */
    public static class Sun {

        @SerializedName("morning")
        @Expose
        private TimeLine morning;
        @SerializedName("noon")
        @Expose
        private TimeLine noon;

        /**
         * Both arguments are TimeLine, so morning-before-noon order is kept only by the caller.
         */
        public Sun(TimeLine morning, TimeLine noon) {
            this.morning = morning;
            this.noon = noon;
        }

        public TimeLine getMorning() {
            return morning;
        }

        public TimeLine getNoon() {
            return noon;
        }

        public void setMorning(TimeLine morning) {
            this.morning = morning;
        }

        public void setNoon(TimeLine noon) {
            this.noon = noon;
        }
    }

    /**
     * Monday's schedule with the same morning and noon layout; SendTimeLine$Mon$$Parcelable
     * constructs it.
     */
    public static class Mon {

        @SerializedName("morning")
        @Expose
        private TimeLine morning;
        @SerializedName("noon")
        @Expose
        private TimeLine noon;

        public Mon(TimeLine morning, TimeLine noon) {
            this.morning = morning;
            this.noon = noon;
        }

        public TimeLine getMorning() {
            return morning;
        }

        public TimeLine getNoon() {
            return noon;
        }

        public void setMorning(TimeLine morning) {
            this.morning = morning;
        }

        public void setNoon(TimeLine noon) {
            this.noon = noon;
        }

    }

    /**
     * Tuesday's schedule, same two-range layout as the other days.
     */
    public static class Tue {

        @SerializedName("morning")
        @Expose
        private TimeLine morning;
        @SerializedName("noon")
        @Expose
        private TimeLine noon;

        public Tue(TimeLine morning, TimeLine noon) {
            this.morning = morning;
            this.noon = noon;
        }

        public TimeLine getMorning() {
            return morning;
        }

        public TimeLine getNoon() {
            return noon;
        }

        public void setMorning(TimeLine morning) {
            this.morning = morning;
        }

        public void setNoon(TimeLine noon) {
            this.noon = noon;
        }
    }

    /**
     * Wednesday's schedule, a morning and a noon TimeLine.
     */
    public static class Wed {

        @SerializedName("morning")
        @Expose
        private TimeLine morning;
        @SerializedName("noon")
        @Expose
        private TimeLine noon;

        public Wed(TimeLine morning, TimeLine noon) {
            this.morning = morning;
            this.noon = noon;
        }

        public TimeLine getMorning() {
            return morning;
        }

        public TimeLine getNoon() {
            return noon;
        }

        public void setMorning(TimeLine morning) {
            this.morning = morning;
        }

        public void setNoon(TimeLine noon) {
            this.noon = noon;
        }
    }

    /**
     * Thursday's schedule, a morning and a noon TimeLine.
     */
    public static class Thu {

        @SerializedName("morning")
        @Expose
        private TimeLine morning;
        @SerializedName("noon")
        @Expose
        private TimeLine noon;

        public Thu(TimeLine morning, TimeLine noon) {
            this.morning = morning;
            this.noon = noon;
        }

        public TimeLine getMorning() {
            return morning;
        }

        public TimeLine getNoon() {
            return noon;
        }

        public void setMorning(TimeLine morning) {
            this.morning = morning;
        }

        public void setNoon(TimeLine noon) {
            this.noon = noon;
        }
    }

    /**
     * Friday's schedule, the last day the week helper reads and writes.
     */
    public static class Fri {

        @SerializedName("morning")
        @Expose
        private TimeLine morning;
        @SerializedName("noon")
        @Expose
        private TimeLine noon;

        public Fri(TimeLine morning, TimeLine noon) {
            this.morning = morning;
            this.noon = noon;
        }

        public TimeLine getMorning() {
            return morning;
        }

        public TimeLine getNoon() {
            return noon;
        }

        public void setMorning(TimeLine morning) {
            this.morning = morning;
        }

        public void setNoon(TimeLine noon) {
            this.noon = noon;
        }
    }

    /**
     * One time range; from and to are plain strings kept exactly as given, with no parsing,
     * ordering check or null check, so any text, including null, passes through Gson and the
     * parcel unchanged.
     */
    public static class TimeLine {
        @SerializedName("from")
        @Expose
        private String from;
        @SerializedName("to")
        @Expose
        private String to;

        /**
         * from comes first here and in the parcel layout; both are String, so a swapped call would
         * compile.
         */
        public TimeLine(String from, String to) {
            this.from = from;
            this.to = to;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setTo(String to) {
            this.to = to;
        }
    }
}
