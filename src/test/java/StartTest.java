/*
 * Runs TooMuchTNTStart.main with System.out captured and checks the printed report.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class StartTest {
    private static String start(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            TooMuchTNTStart.main(args);
        } finally {
            // Runs even if main throws, so later output is not lost.
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    @Test
    public void theStartLightsTheBlockAndPrintsWhatTheBlastChanged() throws Exception {
        String printed = start("HouseTNT", "arrow");
        assertTrue(printed, printed.matches("(?s)Sulfur Ore placed by generation: [1-9].*"));
        // The 83 ticks count both the arrow's ticks in flight and the primed entity's ticks until
        // it is gone.
        assertTrue(printed, printed.contains("HouseTNT lit by arrow: no primed entity left after 83 ticks"));
        assertTrue(printed, printed.contains("blocks placed: {cobblestone="));
        assertTrue(printed, printed.contains("random.explode=1"));
        printed = start("VaporizeTNT", "redstone");
        assertTrue(printed, printed.matches("(?s).*blocks removed: \\{water=[1-9][0-9]*}.*"));
    }

    @Test
    public void anUnknownBlockOrTriggerPrintsTheUsage() throws Exception {
        // Sulfur Ore is a registered name but not a TNT block, so it is rejected like an unknown
        // name.
        assertTrue(start("Sulfur Ore", "flint").startsWith("usage:"));
        assertTrue(start("TNTx5", "match").startsWith("usage:"));
        // With no arguments the block is null, so main prints the usage before it reads args[1].
        assertTrue(start().startsWith("usage:"));
    }
}
