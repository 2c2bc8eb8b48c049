/*
 * Checks ModeState.fromConfig's priority. With no flag set it gives mode 1 and copies index and
 * count. Otherwise the highest flag wins, three over two over zero, with index and count set to
 * zero.
 */
package app.mode;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ModeStateTest {
    private static void assertState(int mode, int index, int count, ModeState state) {
        assertEquals(mode, state.mode);
        assertEquals(index, state.index);
        assertEquals(count, state.count);
    }

    @Test
    public void fromConfigPrefersThreeThenTwoThenZeroElseModeOneWithTheConfigNumbers() {
        Settings config = new Settings();
        config.index = 4;
        config.count = 9;
        assertState(1, 4, 9, ModeState.fromConfig(config));

        // Flags are set cumulatively, so each later assert shows a higher flag overriding the ones
        // already set.
        config.useModeZero = true;
        assertState(0, 0, 0, ModeState.fromConfig(config));
        config.useModeTwo = true;
        assertState(2, 0, 0, ModeState.fromConfig(config));
        config.useModeThree = true;
        assertState(3, 0, 0, ModeState.fromConfig(config));
    }
}
