/*
 * An immutable event whose two flags are fixed at construction; receivers call shouldReload to
 * decide whether to fetch their data again.
 */
package syvoto.app.user.bus.events;

/**
 * Posted when the city choice may have changed; reload asks listeners to load their data again.
 */
public class CityChangedEvent {

    private final boolean cityChanged;
    private final boolean reload;

    public CityChangedEvent(boolean cityChanged, boolean reload) {
        this.cityChanged = cityChanged;
        this.reload = reload;
    }

    public boolean shouldReload() {
        return reload;
    }
}
