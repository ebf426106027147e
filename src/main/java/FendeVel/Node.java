/*
 * Defines a Node document with seven value properties (id, parent id, concept, name, description,
 * assistant flag, image) and two object references (parent node and a linked object), built on the
 * IDDocument framework. Property metadata is built once in GetDOMD_Node and shared by all
 * instances, and the NODE_ index constants and the SetPropByIndex and GetOtherPropByIndex switches
 * must keep matching its property numbering. SetMainFrm attaches the web entry point and in-memory
 * database, and it must run before getters and setters because it allocates the value array. The
 * create, setParent and toJson methods build a node, link it under a parent, and turn it into a
 * map whose keys are id, pid, concept, name, description, tags and img.
 */
package FendeVel;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class Node extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private com.progamma.IMDBObj IMDB;
	private static String ClassName = null;
	

	/**
	 * Value-property indexes; each must equal the Index that GetDOMD_Node assigns to the matching
	 * DOMDProp, because getters, setters and SetPropByIndex address values only by these numbers.
	 */
	public static int NODE_ISASSISTANT = 1;
	public static int NODE_ID = 2;
	public static int NODE_CONCEPT = 3;
	public static int NODE_NAME = 4;
	public static int NODE_DESCRIPTION = 5;
	public static int NODE_PID = 6;
	public static int NODE_IMAGE = 7;

	/**
	 * SetMainFrm sizes the value array as MAX_VARS + BASE_VARS, which is 7 + 0 = 7 slots.
	 */
	public static int MAX_VARS = 7;
	public static int BASE_VARS = 0; // index of 1st data prop
	public static int BASE_COLLS = 0; // index of 1st collection prop


	// Getters for var properties:
	public IDVariant getISASSISTANT() {
		return GetPropDirect(NODE_ISASSISTANT);
	}
	public IDVariant getID() {
		return GetPropDirect(NODE_ID);
	}
	public IDVariant getCONCEPT() {
		return GetPropDirect(NODE_CONCEPT);
	}
	public IDVariant getNAME() {
		return GetPropDirect(NODE_NAME);
	}
	public IDVariant getDESCRIPTION() {
		return GetPropDirect(NODE_DESCRIPTION);
	}
	public IDVariant getPID() {
		return GetPropDirect(NODE_PID);
	}
	public IDVariant getIMAGE() {
		return GetPropDirect(NODE_IMAGE);
	}

	// Setters for var properties:
	public void setISASSISTANT( IDVariant NewValue) {
		ChangePropDirect(NODE_ISASSISTANT, NewValue, false);
	}
	public void setID( IDVariant NewValue) {
		ChangePropDirect(NODE_ID, NewValue, false);
	}
	public void setCONCEPT( IDVariant NewValue) {
		ChangePropDirect(NODE_CONCEPT, NewValue, false);
	}
	public void setNAME( IDVariant NewValue) {
		ChangePropDirect(NODE_NAME, NewValue, false);
	}
	public void setDESCRIPTION( IDVariant NewValue) {
		ChangePropDirect(NODE_DESCRIPTION, NewValue, false);
	}
	public void setPID( IDVariant NewValue) {
		ChangePropDirect(NODE_PID, NewValue, false);
	}
	public void setIMAGE( IDVariant NewValue) {
		ChangePropDirect(NODE_IMAGE, NewValue, false);
	}
	


	// Properties that refer to other objects:
	public Node PARENTNODE = null;
	/**
	 * Holds any object; create stores its IDDocument argument here directly, without a setter.
	 */
	public Object LINKOBJEINST = null;


	public static void ImdbInit(IMDBObj imdb) {
		// Nothing done in here.
	}


	public Node() {
	}


	/**
	 * With a null entry point nothing is set up, so aVars stays unallocated until SetMainFrm is
	 * called later.
	 */
	public Node(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null) { SetMainFrm(w, imdb); }
	}


	// Propagate to collection members as well
	@Override
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// A new database replaces the current one only if none is set yet or the new one's DBSize
		// is larger: with a current size of 3, a new size of 5 is taken, while a size of 2 is
		// ignored.
		boolean IMDBChanged = false;
		if (imdb != null) {
			if (IMDB == null) { IMDBChanged = true; }
			else if ( ((IMDBObj)imdb).DBSize() > IMDB.DBSize() ) { IMDBChanged = true; }
		}
		
		// The entry point is kept from the first call and never replaced, so later calls can only
		// swap the database. If both are already set and the database is not larger, the call does
		// nothing, not even the super call.
		if (MainFrm == null || IMDBChanged) {
			if (MainFrm == null) {
				MainFrm = (MyWebEntryPoint)mainfrm;
			}
			IMDB = (IMDBObj)imdb;		
			// The value array is allocated only once, so repeated calls keep the property values
			// already stored.
			if (aVars == null) {
				// Object not yet initialized. 
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				// ... and initialize essential things even before Metadata data (see below "Init")
				MyMDOInit.Initialize(this); 
			}
	
			// Passes the entry point and database to every collection the metadata reports;
			// GetDOMD_Node declares zero collections, so this loop runs only if InitMetadata adds
			// some.
			DOMDObj MD = GetMD();
			for ( int i=1; i<= MD.GetNumColl(); i++ ) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			
			super.SetMainFrm(mainfrm, imdb);
		}
	}


	public Object GetMainFrm() { return MainFrm; }
	
	/**
	 * Returns null whenever no entry point is attached, and so do GetModifiedList and
	 * GetSchemaCache, so callers must handle null until SetMainFrm has run.
	 */
	public IDDocHelper GetDocHelper() {
		if (MainFrm != null) {
			return MainFrm.DocHelper;
		}
		else { return null; }
	}

	public Object GetIMDB() { return IMDB; }


	public void RefreshUI() {
		if (MainFrm != null) { MainFrm.set_RefreshUI(true); }
	}


	public LinkedList GetModifiedList() {
		if (MainFrm != null) { return MainFrm.DOModifiedList; }
		else { return null; }
	}


	public HashMap GetSchemaCache() { 
		if (MainFrm != null) { return MainFrm.SchemaCache; }
		else { return null; }
	}


	@Override
	public IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj(Open);
	}

	private static DOMDObj MDONode = null;

	/**
	 * Builds the metadata lazily on first call and caches it in a static field, so every Node
	 * shares one DOMDObj; synchronized so that concurrent first calls build it only once.
	 */
	public static synchronized DOMDObj GetDOMD_Node() {
		if (MDONode != null) { return MDONode; }
		MDONode = new DOMDObj();
		MDONode.ObjTag = "Node";
		MDONode.ObjGUID = "7D8F4637-E0DD-4E4B-9416-0BC8F9341644";
		MDONode.UIName = "Node";
		MDONode.Services = 0;
		MDONode.BaseProps = 0;
		MDONode.BaseOtherProps = 0;
		MDONode.BaseColls = 0;
			// set up properties
		MDONode.SetNumProp(7);
			// set up oprops
		MDONode.SetNumOtherProp(2);
		// A single DOMDProp variable is refilled after each SetProp call, so every property's
		// fields are set after it is registered. Each Index must equal the slot number passed to
		// SetProp.
		DOMDProp MDP = new DOMDProp();
		MDONode.SetProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag ="ISASSISTANT";
		MDP.Name ="IsAssistant";
		MDP.UIName ="Is Assistant";
		MDP.GUID ="7F6F9AE7-5F0E-40AB-B6F1-CC507E9DF1AC";
		MDP.DataType =11;
		MDP.MaxLength =9999;
		MDP.vScale =0;
		MDP = new DOMDProp();
		MDONode.SetProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag ="ID";
		MDP.Name ="Id";
		MDP.UIName ="Id";
		MDP.GUID ="ED51D313-ECF3-4C61-B7CC-3229EE950BDB";
		MDP.DataType =1;
		MDP.MaxLength =9;
		MDP.vScale =0;
		MDP = new DOMDProp();
		MDONode.SetProp(3, MDP);
		MDP.Index = 3;
		MDP.ObjTag ="CONCEPT";
		MDP.Name ="Concept";
		MDP.UIName ="Concept";
		MDP.GUID ="B5134756-9762-49ED-AFC3-0A7B74E1C9A2";
		MDP.DataType =5;
		MDP.MaxLength =9999;
		MDP.vScale =0;
		MDP = new DOMDProp();
		MDONode.SetProp(4, MDP);
		MDP.Index = 4;
		MDP.ObjTag ="NAME";
		MDP.Name ="Name";
		MDP.UIName ="Name";
		MDP.GUID ="2ECF2A7F-89CA-43B0-BC0E-C11F33EC35C7";
		MDP.DataType =5;
		MDP.MaxLength =9999;
		MDP.vScale =0;
		MDP = new DOMDProp();
		MDONode.SetProp(5, MDP);
		MDP.Index = 5;
		MDP.ObjTag ="DESCRIPTION";
		MDP.Name ="Description";
		MDP.UIName ="Description";
		MDP.GUID ="D2C75C64-607B-46D9-9B50-535159CC29EC";
		MDP.DataType =5;
		MDP.MaxLength =9999;
		MDP.vScale =0;
		MDP = new DOMDProp();
		MDONode.SetProp(6, MDP);
		MDP.Index = 6;
		MDP.ObjTag ="PID";
		MDP.Name ="Pid";
		MDP.UIName ="Pid";
		MDP.GUID ="65515058-28AE-4647-A2E7-7A4CCCF76419";
		MDP.DataType =1;
		MDP.MaxLength =9;
		MDP.vScale =0;
		MDP = new DOMDProp();
		MDONode.SetProp(7, MDP);
		MDP.Index = 7;
		MDP.ObjTag ="IMAGE";
		MDP.Name ="Image";
		MDP.UIName ="Image";
		MDP.GUID ="920E92E3-7850-4BAA-A86E-873F1A0DCE41";
		MDP.DataType =5;
		MDP.MaxLength =9999;
		MDP.vScale =0;
		MDP = new DOMDProp();
		// Other-property slots 1 and 2 line up with the cases in GetOtherPropByIndex and
		// SetOtherPropByIndex.
		MDONode.SetOtherProp(1, MDP);
		MDP.Index = 1;
		MDP.ObjTag ="PARENTNODE";
		MDP.Name ="ParentNode";
		MDP.UIName ="Parent Node";
		MDP.GUID ="E0CFFFD3-2490-4CC3-8200-5A9B75290970";
		MDP.DataType =13;
		MDP.DataTypeName ="Node";
		MDP.MaxLength =9;
		MDP.vScale =0;
		MDP = new DOMDProp();
		MDONode.SetOtherProp(2, MDP);
		MDP.Index = 2;
		MDP.ObjTag ="LINKOBJEINST";
		MDP.Name ="LinkedObjectInstance";
		MDP.UIName ="Linked Object Instance";
		MDP.GUID ="C0DBDEFD-5FD3-47D9-8D8B-7CFC69C1151C";
		MDP.DataType =13;
		MDP.MaxLength =9999;
		MDP.vScale =0;
			// set up Collections
		MDONode.SetNumColl(0);
		return MDONode;
	}


	/**
	 * Returns the shared cached metadata after passing it through IOTConnector.InitMetadata with
	 * this node's entry point.
	 */
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_Node();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}


	/**
	 * Resolves metadata by class name through MyMDOInit; any exception is printed to stderr and
	 * null is returned.
	 */
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		} 
		catch (java.lang.Exception e) {
			System.err.println("[Node.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}


	/**
	 * Tries MyMDOInit first and falls back to the entry point only if one is attached. If neither
	 * yields a document, the SetMainFrm call on null throws, and the catch returns null. A created
	 * document inherits this node's entry point and database.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d==null && MainFrm!=null) { d = MainFrm.CreateDocument(ClassName); }
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} 
		catch (java.lang.Exception e) {
			System.err.println("[Node.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	
	@Override
	public void InitDefaults() { 
		super.InitDefaults(); 
	}
	
	
	@Override
	public void Init() throws java.lang.Exception {
		// Defaults are applied before MDOInit.Init runs.
		InitDefaults();
		MDOInit.Init(this);
	}


	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
			// Indexes 1 to 7 go through the typed setters, and any other index is passed to the
			// base class.
			if (Idx == NODE_ISASSISTANT)
			{ this.setISASSISTANT(NewValue);
			}else if(Idx == NODE_ID)
			{ this.setID(NewValue);
			}else if(Idx == NODE_CONCEPT)
			{ this.setCONCEPT(NewValue);
			}else if(Idx == NODE_NAME)
			{ this.setNAME(NewValue);
			}else if(Idx == NODE_DESCRIPTION)
			{ this.setDESCRIPTION(NewValue);
			}else if(Idx == NODE_PID)
			{ this.setPID(NewValue);
			}else if(Idx == NODE_IMAGE)
			{ this.setIMAGE(NewValue);
			}else{ super.SetPropByIndex(Idx, NewValue); }
	}

 
  @Override
  public Object GetOtherPropByIndex(int Idx) {
  	switch (Idx) {
  		case 1: return this.PARENTNODE;
  		case 2: return this.LINKOBJEINST;
  		default: return super.GetOtherPropByIndex(Idx);
  	}
  }


  @Override
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
  	switch (Idx) {
  		// The cast means index 1 accepts only a Node or null; anything else throws
  		// ClassCastException before the base class is called.
  		case 1: this.PARENTNODE =(Node) NewValue; break;
  		case 2: this.LINKOBJEINST = NewValue; break;
  	}
  	// The base class is called for every index, including 1 and 2 after the local field has been
  	// set.
  	super.SetOtherPropByIndex(Idx, NewValue);
  }


	@Override
	public IDCollection GetCollByIndex(int Idx) {
		IDCollection c = super.GetCollByIndex(Idx);
		
		return c;
	}
	

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}


	@Override
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		// Six SQL fragments indexed 0 to 5. When fragment 0 is null, query building is left
		// entirely to the base class.
		String[] SqlText = new String[6];

		
		if (SqlText[0] == null) {                                      // user did not assign SqlText
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
	
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i <=5; i++) {                              // start handling user-defined SQL.  
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
			
				// Fragment 2 is the where-clause slot. Any extra condition returned by OnSQLQuery
				// is joined with " where " if that fragment is empty, or with " and " if it
				// already holds a condition.
				if (i == 2) {                                          // just inserted Where keyword. Add E&A if applicable
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0) {                    // OnSQLQuery added something
						if (SqlText[i].length() == 0) {                    // There wasn't a where clause before
							SQL.append(" where ");
						}
						else {                                                 // There was a where clause before. 
							SQL.append(" and ");                             // AND it with existing where clause
						}
						SQL.append(AddWC);
					} 
				} 
			} 
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}


	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}


	/**
	 * Returns an empty expression for every property index.
	 */
	public String GetDBExpr(int PropIdx) {
	return "";
	}


	public static Node CreateNode() {
		// Standard FactoryMethod
		return CreateNode(null, null);
		}

	public static Node CreateNode(Object mainfrm, Object imdb) {
		// Standard FactoryMethod
		return CreateNode(mainfrm, imdb, null);
	}

	/**
	 * If no class name is registered, a plain Node is created. Otherwise the document is created
	 * through the application, and mainfrmCF is used only when mainfrm is null. If both are null,
	 * the result is null.
	 */
	public static Node CreateNode(Object mainfrm, Object imdb, Object mainfrmCF) {
		// Create Multi Component object of specified nature
		Node newobj = null;

		if (ClassName == null) {
		// no class name registered: create a plain Node
			newobj = new Node((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} else {
			if (mainfrm == null) {
				// fall back to mainfrmCF
				mainfrm = mainfrmCF;
			}
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				// A dotted name such as "Comp.MyNode" is split at its last dot: "Comp" picks the
				// component and "MyNode" is the class created in it. An unknown component is
				// logged through the application's DTT object and null is returned.
				if (ClassName.lastIndexOf('.') == -1) {
					// no component prefix
					newobj = (Node) app.CreateDocument(ClassName);
				} else {
					// created by specifying a component prefix
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) {
						newobj = (Node)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					} else {
						app.getDTTObj().AddMsg(1, "", 191, "CreateNode", "Can't find component " + CompNameSpace + " while handling Node class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
				}
			}
		}
		return newobj;
	}

 
	/**
	 * Sets the class that every later CreateNode call instantiates for the whole process, because
	 * ClassName is static.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}
 
	/**
	 * Changes the concept on the shared metadata, so the change is visible to every Node instance.
	 * The lock is on the individual property object.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_Node();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}


	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		// The form class starts as the metadata's FormName and can be replaced by OnShow. An empty
		// result opens no form and returns null.
		IDVariant ClassName = new IDVariant(MD.FormName);  // get default FormClass from MD
		OnShow(ClassName);    // OnShow may change the form class name
		if (ClassName.stringValue().length() > 0) {
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		} else {
			return null;
		}
	}
	
	
	/**
	*  Returns true if the provided object is an instance of this class or a subclass.
	*/
	public static boolean IsMyInstance (Object obj) {
		return obj instanceof Node;
	}


	/**
	 * With FullName true the result is "FendeVel.Node". Otherwise the package prefix plus its dot
	 * is stripped, leaving "Node", but only when Glb.ClassWithPackage reports true for the class.
	 */
	public static String GetClassName(boolean FullName) {
		return FullName ? Node.class.getName() : Glb.ClassWithPackage(Node.class) ? Node.class.getName().substring(Node.class.getPackage().getName().length() + 1) : Node.class.getName();
	}


	/**
	 * Each value is wrapped in a new IDVariant before it is stored. PID is set only through
	 * setParent, so a null parent leaves it unset. Any exception is reported through
	 * MainFrm.ErrObj and null is returned.
	 */
	public static Node create(IDVariant id, IDVariant concept, IDVariant name, IDVariant description, IDVariant isAssistant, IDVariant image, Node parent, IDDocument linkedObjectInstance, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		try
		{
	
			Node v_NODE = null;
	
			v_NODE = new Node(MainFrm, IMDB);
	
			v_NODE.setID(new IDVariant(id));
	
			v_NODE.setCONCEPT(new IDVariant(concept));
	
			v_NODE.setNAME(new IDVariant(name));
	
			v_NODE.setDESCRIPTION(new IDVariant(description));
	
			v_NODE.setISASSISTANT(new IDVariant(isAssistant));
	
			v_NODE.LINKOBJEINST = linkedObjectInstance;
	
			v_NODE.setParent(parent);
	
			// An image equal to the empty string is not stored, so the IMAGE property keeps its
			// initial value.
			if (image.compareTo(new IDVariant(""), true) != 0)
			{
				v_NODE.setIMAGE(new IDVariant(image));
	
			}
	
		return v_NODE;
	
		}
		catch(Exception _e)
		{
			MainFrm.ErrObj.ProcError("Node", "create", _e);
			return null;
		}
	}

	public IDMap toJson() {
		try
		{
	
			IDMap v_NODECONFIG = null;
	
			v_NODECONFIG = new IDMap();
	
			v_NODECONFIG.set_Value(new IDVariant("id"), getID());
	
			// "pid" is written only when the parent id is greater than 0. A root node with pid 0
			// yields, for example, {id, concept, name, description} with no pid key.
			if (getPID().compareTo(new IDVariant(0L), true) > 0)
			{
				v_NODECONFIG.set_Value(new IDVariant("pid"), getPID());
	
			}
	
			v_NODECONFIG.set_Value(new IDVariant("concept"), getCONCEPT());
	
			v_NODECONFIG.set_Value(new IDVariant("name"), getNAME());
	
			v_NODECONFIG.set_Value(new IDVariant("description"), getDESCRIPTION());
	
			// The assistant flag becomes a "tags" array holding the single value "assistant"
			// rather than a boolean field, and it is left out when false.
			if (getISASSISTANT().booleanValue())
			{
				IDArray v_TAGS = null;
	
				v_TAGS = new IDArray();
	
				v_TAGS.add_Value(new IDVariant("assistant"));
	
				v_NODECONFIG.set_Object(new IDVariant("tags"), v_TAGS);
	
			}
	
			// "img" is added only for a non-empty image, matching how create skips empty images.
			if (getIMAGE().compareTo(new IDVariant(""), true) != 0)
			{
				v_NODECONFIG.set_Value(new IDVariant("img"), getIMAGE());
	
			}
	
		return v_NODECONFIG;
	
		}
		catch(Exception _e)
		{
			MainFrm.ErrObj.ProcError("Node", "toJson", _e);
			return null;
		}
	}

	/**
	 * Copies the parent's current ID into PID, so a later change to the parent's ID is not
	 * reflected here. A null parent changes nothing and still returns 0, and an exception returns
	 * -1.
	 */
	public int setParent(Node parent) {
		try
		{
	
			if (parent != null)
			{
				setPID(parent.getID());
	
				PARENTNODE = parent;
	
			}
	
	
	
		return 0;
	
		}
		catch(Exception _e)
		{
			MainFrm.ErrObj.ProcError("Node", "setParent", _e);
			return -1;
		}
	}
	
}
