// Stand-in for the Remote Config settings task (shrunk name): applies the settings to the config.
package d.h.e.g0;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    private final k_2 config;
    private final p settings;

    public a_2(k_2 config, p settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
