package auto.tp.accept;

import static org.junit.Assert.*;
import java.io.*;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	@Test
	public void togglesAndAutoAccepts() throws Exception {
		System.setIn(new ByteArrayInputStream("Alex /atpa\nop Steve\nop Stan\nSteve /atpa\nStan /atpa\nStan /atpa\nAlex /tpa ST\nstop\n".getBytes()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Server.main(new String[] {"target/plugins"});
		assertTrue(out.toString().contains("[Alex] No permission."));
		assertTrue(out.toString().contains("[Stan] Auto-accept off."));
		assertTrue(out.toString().contains("[Steve] Request auto-accepted.\nSteve issued server command: /tpaccept"));
		assertFalse(out.toString().contains("Stan issued server command: /tpaccept"));
	}
}
