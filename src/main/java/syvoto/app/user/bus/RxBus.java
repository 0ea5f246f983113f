/*
 * Built on a PublishSubject, so subscribers get only events published after they subscribe, and
 * all event types share one stream that receivers must filter by type.
 */
package syvoto.app.user.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The one app-wide bus: what one screen publishes, every current subscriber receives.
 */
public class RxBus {

    private final PublishSubject<Object> bus = PublishSubject.create();

    public void publish(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
