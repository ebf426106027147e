/*
 * Checks that appending the component to a host application shifts its static index constants by
 * the host's sizes, and only once per process. Appending moves the component's IMDB tables and
 * command sets into the host's, and form constants move by Glb.FilledTo. Each test asserts both
 * the merged host structures and the shifted constants.
 */
package FendeVel;

import com.progamma.IMDBObj;
import com.progamma.is.ACommand;
import com.progamma.is.CmdHandler;
import com.progamma.is.Glb;
import com.progamma.is.ImdbInit;
import com.progamma.is.WebEntryPoint;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The component appended to a host application (this class runs in its own JVM: the offsets are static).*/
class HostApplicationTest {
	MyWebEntryPoint app = new MyWebEntryPoint();
	WebEntryPoint host = new WebEntryPoint();

	@Test
	void tablesMoveIntoTheHostImdbAndTheirConstantsShiftOnce() {
		ImdbInit hostImdb = new ImdbInit(host);
		// The host already holds 3 tables, so the component's first table should land at index 3.
		hostImdb.IMDB.set_DBSize(3);
		IMDBObj own = app.IMDBInit.IMDB;
		app.IMDBInit.AppendTo(hostImdb);
		assertEquals(3, IMDBDef1.TMP_RECORDSET);
		assertEquals(3 + own.DBSize(), hostImdb.IMDB.DBSize());
		assertSame(hostImdb.IMDB, app.IMDBInit.IMDB);

		// A second session appended to a fresh host must leave the static constant at 3, not shift
		// it again.
		ImdbInit otherSession = new ImdbInit(host);
		new MyWebEntryPoint().IMDBInit.AppendTo(otherSession);
		assertEquals(3, IMDBDef1.TMP_RECORDSET);
		assertEquals(4, otherSession.IMDB.DBSize());
	}

	@Test
	void commandSetsAndLinesMergeIntoTheHostHandlerAndShiftMyGlb() {
		// Forms already filled by the host: the set's form index 1 should become 1 + 2 = 3.
		Glb.FilledTo = 2;
		ACommand set = new ACommand(), line = new ACommand();
		set.IdxForm = 1;
		// Slot 0 stays null. The host's sets fill 1 and 2, so the component's set should move to
		// index 3.
		app.CmdObj.CmdSets = new ACommand[] {null, set};
		app.CmdObj.CmdLin = new ACommand[] {null, line};
		CmdHandler dst = new CmdHandler(host);
		dst.CmdSets = new ACommand[] {null, new ACommand(), new ACommand()};
		app.CmdObj.AppendTo(dst);

		assertEquals(4, dst.CmdSets.length);
		assertSame(set, dst.CmdSets[3]);
		assertEquals(3, set.Index);
		assertEquals(3, set.IdxForm);
		assertSame(line, dst.CmdLin[1]);
		// A form index of 0 is left unshifted.
		assertEquals(0, line.IdxForm);
		assertEquals(2, MyGlb.MAX_COMMAND_SETS);
		assertEquals(0, MyGlb.MAX_COMMANDS);
	}

	@Test
	void formConstantsShiftOnce() {
		Glb.FilledTo = 5;
		// The first call shifts from the unshifted value 1 to 1 + 5 = 6 and returns true. The
		// second returns false and leaves 6.
		assertTrue(MyGlb.ShiftFrmConst(app));
		assertEquals(6, MyGlb.FRM_ORGCHART);
		assertFalse(MyGlb.ShiftFrmConst(app));
		assertEquals(6, MyGlb.FRM_ORGCHART);
	}
}
