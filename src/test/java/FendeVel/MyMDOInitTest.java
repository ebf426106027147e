/*
 * Checks that MyMDOInit builds each document class from its name, and that a built document reads
 * and writes its properties through the classes' index constants. It also checks that the metadata
 * looked up by name carries each property's tag. An unknown name is treated differently by the two
 * lookups: CreateDocument gives null, GetMetaData throws.
 */
package FendeVel;

import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Documents and their metadata by name, and their index-based properties.*/
class MyMDOInitTest {
	@Test
	void documentsAndMetadataByName() throws Exception {
		MyWebEntryPoint app = new MyWebEntryPoint();
		IDDocument doc = app.CreateDocument("Node");
		assertTrue(doc instanceof Node);
		doc.SetMainFrm(app, app.IMDBInit.IMDB);
		Node parent = new Node(app, app.IMDBInit.IMDB);
		doc.SetPropByIndex(Node.NODE_NAME, new IDVariant("Anna"));
		// Other property 1 holds an object, not a value, and reading it back gives the same
		// instance.
		doc.SetOtherPropByIndex(1, parent);
		assertEquals("Anna", ((Node)doc).getNAME().stringValue());
		assertSame(parent, doc.GetOtherPropByIndex(1));
		assertEquals("PID", MyMDOInit.GetMetaData("Node").GetProp(Node.NODE_PID).ObjTag);

		OrgchartConfiguration config = (OrgchartConfiguration)MyMDOInit.CreateDocument("OrgchartConfiguration");
		config.SetMainFrm(app, app.IMDBInit.IMDB);
		config.SetPropByIndex(OrgchartConfiguration.ORGCHACONFIG_ASSISTSEPARA, new IDVariant(5));
		assertEquals(5, config.getASSISTSEPARA().intValue());
		assertEquals("ENABLESEARCH", MyMDOInit.GetMetaData("OrgchartConfiguration").GetProp(OrgchartConfiguration.ORGCHACONFIG_ENABLESEARCH).ObjTag);

		// For each name, both the created class's simple name and the metadata tag must equal the
		// name itself.
		for (String name : new String[] {"OrgchartController", "OrchartInstances", "OrgchartInstancesSing", "OrgchartRequestsHandler"}) {
			assertEquals(name, MyMDOInit.CreateDocument(name).getClass().getSimpleName());
			assertEquals(name, MyMDOInit.GetMetaData(name).ObjTag);
		}
	}

	@Test
	void anUnknownNameGivesNoDocumentAndAMetadataError() {
		assertNull(MyMDOInit.CreateDocument("Unknown"));
		Exception e = assertThrows(Exception.class, () -> MyMDOInit.GetMetaData("Unknown"));
		// The error is recognised by its code at the start of the message.
		assertTrue(e.getMessage().startsWith("ERR -100006"));
	}
}
