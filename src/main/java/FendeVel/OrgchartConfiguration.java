/*
 * Holds the settings of an org chart, namely drag and drop on or off, search on or off and an
 * assistant separation value, together with a private list of Node objects, and turns them into a
 * map for JSON output. The three settings live in the base document's indexed variant slots,
 * reached through GetPropDirect and ChangePropDirect, and are described by static metadata built
 * once, whose property indexes match the ORGCHACONFIG_ constants. An instance is bound to a web
 * entry point and an in-memory database object by SetMainFrm; create() does this and also
 * allocates the node list that addNode, removeNode, getNode, getNodesCount and toJson work on.
 * Errors in these helpers are reported through the entry point's ErrObj and become a null, -1 or
 * empty result.
 */
package FendeVel;

import com.progamma.IDArray;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class OrgchartConfiguration extends IDDocument
{
	/**
	 * Set only once, by the first SetMainFrm call that sees it null; later calls never replace it.
	 */
	private MyWebEntryPoint MainFrm;
	
	/**
	 * Unlike MainFrm, this can be replaced by a later SetMainFrm call when a larger database
	 * object is passed.
	 */
	private IMDBObj IMDB;
	/**
	 * When non-null, CreateOrgchartConfiguration builds instances through the application's
	 * document factory under this name instead of calling the constructor.
	 */
	private static String ClassName = null;

	//Variables' indexes
	public static int ORGCHACONFIG_ENABDRAGDROP = 1;
	public static int ORGCHACONFIG_ASSISTSEPARA = 2;
	public static int ORGCHACONFIG_ENABLESEARCH = 3;
	public static int MAX_VARS = 3;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	
	/**
	 * Stays null unless create() or SetOtherPropByIndex(1, ...) assigns it, and the node methods
	 * below read it without a null check.
	 */
	private IDArray NODES = null;
	//PROPERTY ENABDRAGDROP
	public IDVariant getENABDRAGDROP()
	{
		
	  	return GetPropDirect(ORGCHACONFIG_ENABDRAGDROP);
	}
	public void setENABDRAGDROP(IDVariant NewValue)
	{
		
		ChangePropDirect(ORGCHACONFIG_ENABDRAGDROP, NewValue, false);
	} 
	 
	//PROPERTY ASSISTSEPARA
	public IDVariant getASSISTSEPARA()
	{
		
	  	return GetPropDirect(ORGCHACONFIG_ASSISTSEPARA);
	}
	public void setASSISTSEPARA(IDVariant NewValue)
	{
		
		ChangePropDirect(ORGCHACONFIG_ASSISTSEPARA, NewValue, false);
	} 
	 
	//PROPERTY ENABLESEARCH
	public IDVariant getENABLESEARCH()
	{
		
	  	return GetPropDirect(ORGCHACONFIG_ENABLESEARCH);
	}
	public void setENABLESEARCH(IDVariant NewValue)
	{
		
		ChangePropDirect(ORGCHACONFIG_ENABLESEARCH, NewValue, false);
	} 
	 
	
	public static void ImdbInit(IMDBObj IMDB)
	{
	}
	
		
	public OrgchartConfiguration(){
	}
	public OrgchartConfiguration(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w != null)
		{
			//Initialze the class instance's vars 
			SetMainFrm(w, imdb);
		}
	}
	
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// The binding is redone only when a database object is given and either none is held yet
		// or the new one reports a larger DBSize, for example a held size of 10 and a new size of
		// 12.
		boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
	
		if (MainFrm == null || IMDBChanged)
		{
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;

			IMDB = (IMDBObj) imdb;
	
			// aVars is allocated only on the first binding, so later rebinds keep the current
			// property values.
			if (aVars == null) 
			{
				//CONSTRUCTION
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
	
			DOMDObj MD = GetMD();
	
			// Each collection in the metadata is pointed at the same frame and database object as
			// this document.
			for (int i = 1; i <= MD.GetNumColl(); i++)
			{
				IDCollection c = GetCollByIndex(i);

				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
	
			super.SetMainFrm(mainfrm, imdb);
		}
	}
	
	public Object GetMainFrm()
	{
			return MainFrm;
	}
	
	/**
	 * This and the getters below return null while no entry point is bound, so callers must allow
	 * for that before construction finishes.
	 */
	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}
	
	public Object GetIMDB()
	{
		return IMDB;
	}
	
	public void RefreshUI()
	{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}
	
  public LinkedList GetModifiedList()
  {
    if (MainFrm != null)
      return MainFrm.DOModifiedList;
    else
      return null;
  }
  
  public HashMap GetSchemaCache() 
  {
    if (MainFrm != null)
        return MainFrm.SchemaCache;
    else
      return null;
  }
  
	public IDConnection GetDBObj(boolean Open)
	{
		return super.GetDBObj(Open);
	}
	
	private static DOMDObj MDOOrgchartConfiguration;
	/**
	 * Builds the shared metadata on first call and caches it in a static field; the method is
	 * synchronized so concurrent first calls do not build it twice.
	 */
	public static synchronized DOMDObj GetDOMD_OrgchartConfiguration()
	{
		if (MDOOrgchartConfiguration != null) return MDOOrgchartConfiguration;
	
		MDOOrgchartConfiguration = new DOMDObj();
	
		MDOOrgchartConfiguration.ObjTag = "OrgchartConfiguration";
		MDOOrgchartConfiguration.ObjGUID = "58E3DC09-7534-4A46-B95A-374FFEE999C9";
		MDOOrgchartConfiguration.UIName = "Orgchart Configuration";
		MDOOrgchartConfiguration.Services = 0;
		MDOOrgchartConfiguration.BaseProps = 0;
		MDOOrgchartConfiguration.BaseOtherProps = 0;
		MDOOrgchartConfiguration.BaseColls = 0;
	
		DOMDProp MDP;
		MDOOrgchartConfiguration.SetNumProp(3);
		MDOOrgchartConfiguration.SetNumOtherProp(1);
	
		// OtherProp  = NODES
		MDP = new DOMDProp();
		// NODES is declared as the single other-property with index 1, which is the index
		// GetOtherPropByIndex and SetOtherPropByIndex switch on; it is marked private in the
		// metadata.
		MDOOrgchartConfiguration.SetOtherProp(1,MDP);
		MDP.Index = 1;
		MDP.ObjTag = "NODES";
		MDP.Name = "Nodes";
		MDP.UIName = "Nodes";
		MDP.GUID = "B55BC127-5840-4085-A8D3-BD05C299866F";
		MDP.DataType = 13;
		MDP.DataTypeName = "IDArray";
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.Private = true;
		
		// Basic Properties	
		MDP = new DOMDProp();  
		MDOOrgchartConfiguration.SetProp(1,MDP);
		MDP.Index = 1;
		MDP.ObjTag = "ENABDRAGDROP";
		MDP.Name = "EnableDragDrop";
		MDP.UIName = "Enable Drag Drop";
		MDP.GUID = "3774BBA6-4047-4FD7-BFD8-BE8999B2CF3D";
		MDP.Group = "Basic Properties";
		MDP.DataType = 11;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		
		// Basic Properties	
		MDP = new DOMDProp();  
		MDOOrgchartConfiguration.SetProp(2,MDP);
		MDP.Index = 2;
		MDP.ObjTag = "ASSISTSEPARA";
		MDP.Name = "AssistantSeparation";
		MDP.UIName = "Assistant Separation";
		MDP.GUID = "D3B125F2-534B-4E06-A218-9BFD3B2F3A42";
		MDP.Group = "Basic Properties";
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		
		// Basic Properties	
		MDP = new DOMDProp();  
		MDOOrgchartConfiguration.SetProp(3,MDP);
		MDP.Index = 3;
		MDP.ObjTag = "ENABLESEARCH";
		MDP.Name = "EnableSearch";
		MDP.UIName = "Enable Search";
		MDP.GUID = "C3D8757F-9520-4B80-92A3-7B4B6CEA651C";
		MDP.Group = "Basic Properties";
		MDP.DataType = 11;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		
		//COLLECTION
	
		MDOOrgchartConfiguration.SetNumColl(0);
	
		return MDOOrgchartConfiguration;
	}
	
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_OrgchartConfiguration();
	
		// The cached metadata is passed through IOTConnector.InitMetadata with the current frame
		// on every call.
		IOTConnector.InitMetadata(GetMainFrm(),md);

		return md;
	}
	
	public DOMDObj GetMD(String ClassName)
	{
		DOMDObj MD = null;

		try 
		{
			// Any exception is printed to standard error and null is returned instead of being
			// thrown.
			MD = MyMDOInit.GetMetaData(ClassName); 
		} 
		catch(Exception e) 
		{
			System.err.println("[OrgchartConfiguration.GetMD] Exception while computing MetaData: "+e);
		}

		return MD;    
	}

	public IDDocument CreateDocument(String ClassName) 
	{
		IDDocument d = null;

		try 
		{
			// The local factory is tried first and the entry point is the fallback; the new
			// document is then bound to this document's frame and database object, and any failure
			// yields null.
			d = MyMDOInit.CreateDocument(ClassName);

			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);

			d.SetMainFrm(MainFrm, IMDB);
		} 
		catch(Exception e) 
		{
			System.err.println("[OrgchartConfiguration.CreateDocument] Exception while creating document: "+e);
			d = null;
		}

		return d;
	}

	public void InitDefaults() 
	{
		super.InitDefaults();
	}

	public void Init() throws Exception
	{
		// Defaults are applied before MDOInit.Init so the initializer sees them already in place.
		InitDefaults();
		MDOInit.Init(this);
	}
	
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		// Indexes other than the three settings go to the base class unchanged.
		if (Idx == ORGCHACONFIG_ENABDRAGDROP)
			setENABDRAGDROP(NewValue);
		else if (Idx == ORGCHACONFIG_ASSISTSEPARA)
			setASSISTSEPARA(NewValue);
		else if (Idx == ORGCHACONFIG_ENABLESEARCH)
			setENABLESEARCH(NewValue);
		else
			super.SetPropByIndex(Idx, NewValue);
	}
	
	public Object GetOtherPropByIndex(int Idx)
	{
		switch (Idx)
		{
		  	case 1:
	  			return NODES;
	  		default:
	  			return super.GetOtherPropByIndex(Idx);
		}
	}
	
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		switch (Idx)
		{
	  		case 1:
	  			NODES = (IDArray) NewValue;
	  			break;
	  		default:
	  			break;
		}
	  	// The base class is always called as well, including for index 1 after NODES has been
	  	// stored here.
	  	super.SetOtherPropByIndex(Idx, NewValue);
	}
	
	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}
	
	
	public void GetMasterQuery(String SqlText[], IDVariant MasterTableAlias,LinkedList ColAssignment)
	{
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];

		if(SqlText[0] == null) 
		{
					super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
					return;
		}

		StringBuffer SQL = new StringBuffer();

		for(int i=0; i<6; i++) 
		{
				if(SqlText[i] != null) 
				{
						SQL.append(SqlText[i]);

						if(i==2) 
						{
								IDVariant AddWC = new IDVariant();

								DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);

								if(AddWC.stringValue().length() > 0) 
								{
										if(SqlText[i].length() == 0)
												SQL.append(" where ");
										else
												SQL.append(" and ");

										SQL.append(AddWC);
								}
						}
				}
		}

		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	
	
	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}
	
	public String GetDBExpr(int PropIdx)
	{
		return "";
	}
	
	public static OrgchartConfiguration CreateOrgchartConfiguration()
	{
		return CreateOrgchartConfiguration(null, null);
	}

	public static OrgchartConfiguration CreateOrgchartConfiguration(Object mainfrm, Object imdb)
	{
		return CreateOrgchartConfiguration(mainfrm, imdb, null);
	}

	/**
	 * If mainfrm is null, mainfrmCF is used to reach the application; if both are null while
	 * ClassName is set, the result is null.
	 */
	public static OrgchartConfiguration CreateOrgchartConfiguration(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		OrgchartConfiguration newobj = null;
		
		if (ClassName == null)
			newobj = new OrgchartConfiguration((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else
		{
			if (mainfrm == null)
				mainfrm = mainfrmCF;

			if (mainfrm != null)
			{
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication(); 

				if (ClassName.lastIndexOf('.')==-1)
					newobj = (OrgchartConfiguration) app.CreateDocument(ClassName);
				else
				{
					// The part before the last dot names the component and the part after it names
					// the class, so "A.B.Conf" asks component "A.B" for document "Conf".
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					
					if (cmp != null)
						newobj = (OrgchartConfiguration) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else
					{
						// When the component is not found, a message with the class name is added
						// and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateOrgchartConfiguration", "Can't find component " + CompNameSpace + " while handling OrgchartConfiguration class factory");							
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;    
	}
	
	public static synchronized void SetClassName(String cn) 
	{
		ClassName = cn;
	}
	
	/**
	 * Writes into the shared static metadata, so the new concept applies to every instance; only
	 * the one property object is locked during the write.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_OrgchartConfiguration();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
		{
			MPR.Concept = Concept.stringValue(); 
		}
	}

	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);

		// OnShow receives the form name as a variant and may replace it; an empty name after the
		// call means no form is opened.
		OnShow(ClassName);

		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}

	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof OrgchartConfiguration;
	}
	
  public static String GetClassName(boolean FullName)
  {
  	// FullName true gives "FendeVel.OrgchartConfiguration"; otherwise, when Glb.ClassWithPackage
  	// reports true, the package and its dot are cut off, leaving "OrgchartConfiguration".
  	return (FullName ? OrgchartConfiguration.class.getName() : (Glb.ClassWithPackage(OrgchartConfiguration.class)) ? OrgchartConfiguration.class.getName().substring(OrgchartConfiguration.class.getPackage().getName().length() + 1): OrgchartConfiguration.class.getName());
  }

	//BDL Functions
	public static OrgchartConfiguration create(IDVariant enableSearch, IDVariant enableDragDrop, IDVariant assistantSeparation, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		try
		{
			OrgchartConfiguration v_CONFIGURATION = null;
			// Each argument is wrapped in a new IDVariant before being stored, and the node list
			// starts empty.
			v_CONFIGURATION = new OrgchartConfiguration(MainFrm,IMDB);
			v_CONFIGURATION.NODES = new IDArray();
			v_CONFIGURATION.setENABLESEARCH (new IDVariant(enableSearch));
			v_CONFIGURATION.setENABDRAGDROP( new IDVariant(enableDragDrop));
			v_CONFIGURATION.setASSISTSEPARA( new IDVariant(assistantSeparation));
			return v_CONFIGURATION;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartConfiguration", "create", _e);
			return null;
		}
	} 
	public IDMap toJson()
	{
		try
		{
			IDMap v_CONFIGURATION = null;
			v_CONFIGURATION = new IDMap();
			// The helpers return 0 or -1, but neither code is checked here, so after a reported
			// helper error the map can come back without some of its keys.
			attachNodesToJson( v_CONFIGURATION);
			addBasicPropertiesToJson( v_CONFIGURATION);
		return v_CONFIGURATION;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartConfiguration", "toJson", _e);
			return null;
		}
	} 
	private int attachNodesToJson(IDMap configuration)
	{
		try
		{
			IDArray v_COMPUTENODES = null;
			v_COMPUTENODES = new IDArray();
			// Walks indexes 0 to Size-1 and stores each node's own toJson map, in list order,
			// under the "nodes" key.
			for (IDVariant I = new IDVariant(0,1); I.compareTo(new IDVariant(NODES.Size()), true) < 0; I = IDL.Add(I,new IDVariant(1L)))
			{
				{
					Node v_NODE = null;
					v_NODE = (Node) NODES.get_Object(I);
					IDMap v_NODEJSON = null;
					v_NODEJSON = v_NODE.toJson();

					v_COMPUTENODES.add_Object(v_NODEJSON);
				}
			}
			configuration.set_Object( new IDVariant("nodes"), v_COMPUTENODES);
				return 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartConfiguration", "attachNodesToJson", _e);
			return -1;
		}
	} 
	private int addBasicPropertiesToJson(IDMap configuration)
	{
		try
		{


			configuration.set_Value( new IDVariant("enableSearch"), getENABLESEARCH());
			configuration.set_Value( new IDVariant("enableDragDrop"), getENABDRAGDROP());
			configuration.set_Value( new IDVariant("assistantSeparation"), getASSISTSEPARA());
				return 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartConfiguration", "addBasicPropertiesToJson", _e);
			return -1;
		}
	} 
	public IDVariant getNodesCount()
	{
		try
		{
		return new IDVariant(NODES.Size());
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartConfiguration", "getNodesCount", _e);
			return new IDVariant();
		}
	} 
	public int addNode(Node node)
	{
		try
		{
			// Only non-null nodes whose ID compares greater than 0 are appended; nothing checks
			// for an existing node with the same ID, so duplicates are kept.
			if (node != null && (node.getID()).compareTo(new IDVariant(0L), true) > 0)
			{
				{
					NODES.add_Object(node);
				}
			}
				return 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartConfiguration", "addNode", _e);
			return -1;
		}
	} 
	public int removeNode(Node node)
	{
		try
		{
			if (node != null && (node.getID()).compareTo(new IDVariant(0L), true) > 0)
			{
				{
					// Every node with a matching ID is removed, not just the first.
					for (IDVariant I = new IDVariant(0,1); I.compareTo(new IDVariant(NODES.Size()), true) < 0; I = IDL.Add(I,new IDVariant(1L)))
					{
						{
							Node N = null;
							N = (Node) NODES.get_Object(I);
							if (N != null && (N.getID()).equals(node.getID(), true))
							{
								{
									NODES.Remove(I);
									// Stepping back one index makes the loop re-examine the slot
									// the next node moved into: for IDs [5,7,5], removing 5
									// deletes index 0, rechecks 7 at index 0, then deletes the 5
									// at index 1.
									I = IDL.Add(I,new IDVariant(-1L));
								}
							}
						}
					}
				}
			}
				return 0;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartConfiguration", "removeNode", _e);
			return -1;
		}
	} 
	public Node getNode(IDVariant nodeId)
	{
		try
		{
			Node v_RESULT = null;
			v_RESULT = null;
			// The loop does not stop at a match, so when several nodes share an ID the last one in
			// the list is returned; null means no match.
			for (IDVariant I = new IDVariant(0,1); I.compareTo(new IDVariant(NODES.Size()), true) < 0; I = IDL.Add(I,new IDVariant(1L)))
			{
				{
					Node v_CURRENTNODE = null;
					v_CURRENTNODE = (Node) NODES.get_Object(I);
					if (v_CURRENTNODE != null && (v_CURRENTNODE.getID()).equals(nodeId, true))
					{
						{
							v_RESULT = v_CURRENTNODE;
						}
					}
				}
			}
			return v_RESULT;
		}
		catch (Exception _e)
		{
			MainFrm.ErrObj.ProcError("OrgchartConfiguration", "getNode", _e);
			return null;
		}
	} 
}
