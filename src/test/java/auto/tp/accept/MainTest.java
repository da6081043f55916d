/*
 * Runs the plug-in on the stub server from a scripted console session and checks its printed
 * replies.
 */
package auto.tp.accept;

import static org.junit.Assert.*;
import java.io.*;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	@Test
	public void togglesAndAutoAccepts() throws Exception {
		// Alex is never made operator, and Stan toggles twice, so only Steve should auto-accept
		// Alex's request.
		System.setIn(new ByteArrayInputStream("Alex /atpa\nop Steve\nop Stan\nSteve /atpa\nStan /atpa\nStan /atpa\nAlex /tpa ST\nstop\n".getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Server.main(new String[] {"target/plugins"});
		String s = out.toString();
		assertTrue(s.contains("[Alex] No permission."));
		assertTrue(s.contains("[Stan] Auto-accept off."));
		assertTrue(s.contains("[Steve] Request auto-accepted.\nSteve issued server command: /tpaccept"));
		assertFalse(s.contains("Stan issued server command: /tpaccept"));
	}
}
