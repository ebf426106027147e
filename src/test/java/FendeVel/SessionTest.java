package FendeVel;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.is.CmdHandler;
import com.progamma.is.Glb;
import com.progamma.is.ImdbInit;
import com.progamma.is.WebEntryPoint;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import static org.junit.jupiter.api.Assertions.*;

/** A session saved and restored (this class runs in its own JVM: the offsets are static).*/
class SessionTest {
	@Test
	void theOffsetsAndTheChartsComeBackWithTheSession() throws Exception {
		MyWebEntryPoint app = new MyWebEntryPoint();
		// a session of the component on its own (never shifted) comes back unshifted
		restore(save(app));
		assertEquals(1, MyGlb.FRM_ORGCHART);

		ImdbInit host = new ImdbInit(new WebEntryPoint());
		host.IMDB.set_DBSize(3);
		app.IMDBInit.AppendTo(host);
		// Host state: 3 tables and 4 forms, so FRM_ORGCHART becomes 1 + 4 = 5, and 7 commands.
		Glb.FilledTo = 4;
		MyGlb.ShiftFrmConst(app);
		CmdHandler.FilledTo[0] = 7;
		Orgchart chart = new Orgchart(app);
		// An open chart in the saved session must be found again in the restored copy's registry.
		OrgchartRequestsHandler.create(chart, chart, OrgchartConfiguration.create(new IDVariant(), new IDVariant(), new IDVariant(), app, app.IMDBInit.IMDB), app, app.IMDBInit.IMDB);

		byte[] bytes = save(app);

		// as in a process where the component was never appended
		MyImdbInit.IMDB_OFFSET = -1;
		IMDBDef1.TMP_RECORDSET = 0;
		IMDBObj.FilledTo = 0;
		MyGlb.FRM_OFFSET = -1;
		MyGlb.FRM_ORGCHART = 1;
		CmdHandler.FilledTo[0] = 0;

		MyWebEntryPoint copy = restore(bytes);
		// Expected values: IMDB offset 3 from the host's tables, IMDBObj.FilledTo 4 = 3 + the
		// component's 1 table, forms shifted by 4, and command fill 7.
		assertEquals(3, MyImdbInit.IMDB_OFFSET);
		assertEquals(3, IMDBDef1.TMP_RECORDSET);
		assertEquals(4, IMDBObj.FilledTo);
		assertEquals(5, MyGlb.FRM_ORGCHART);
		assertEquals(7, CmdHandler.FilledTo[0]);
		assertTrue(OrgchartInstancesSing.getContainer(new IDVariant(chart.FormIdx), copy, copy.IMDBInit.IMDB) instanceof Orgchart);

		// restored again in the same process, nothing shifts twice
		restore(bytes);
		assertEquals(3, IMDBDef1.TMP_RECORDSET);
		assertEquals(5, MyGlb.FRM_ORGCHART);
	}

	static byte[] save(MyWebEntryPoint app) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(app);
		return bytes.toByteArray();
	}

	static MyWebEntryPoint restore(byte[] bytes) throws Exception {
		return (MyWebEntryPoint)new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
	}
}
