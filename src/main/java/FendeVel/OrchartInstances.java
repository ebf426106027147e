package FendeVel;

import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Document that keeps a list of forms to notify when data changes; it has no persistent
 * properties, no collections and no master query.
 */
public class OrchartInstances extends IDDocument {

    private MyWebEntryPoint MainFrm;
    private com.progamma.IMDBObj IMDB;

    private static String ClassName = null;

    public static int
        MAX_VARS = 	0,
        BASE_VARS = 0,
        BASE_COLLS =    0;

    // Object Fields
    private IDArray INSTANCIES = null;


    public static void ImdbInit(com.progamma.IMDBObj imdb) {
    }

    private static com.progamma.doc.DOMDObj MDOOrchartInstances;

    public OrchartInstances() {
        super();
    }

 /**
 * This is contructor of base object class.
 *
 * @param w is WebEntryPoint
 * @param imdb is IMDBObj
 */
    public OrchartInstances(MyWebEntryPoint w,com.progamma.IMDBObj imdb) {
        super();
        if (w != null)  SetMainFrm(w, imdb);
    }

/**
 * This method establish the link to MainFrm Application level object.
 *
 * @param mainfrm is MainFrm, IMDB is IMDBObj.
 */
    public void SetMainFrm(Object mainfrm, Object imdb) {

        // The document counts as re-bound only when a non-null imdb arrives and either none is
        // held yet or the new one reports a larger DBSize; a smaller or equal one is ignored.
        boolean IMDBChanged = (imdb!=null && (IMDB==null ||((com.progamma.IMDBObj)imdb).DBSize() > IMDB.DBSize()));

        if (MainFrm == null || IMDBChanged) {

            // MainFrm is taken only on the first binding; later calls can replace IMDB but never
            // the main form.
            if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (com.progamma.IMDBObj)imdb;

            // The variable array and MyMDOInit.Initialize run once per instance; with MAX_VARS and
            // BASE_VARS both 0 the array has length 0.
            if (aVars == null) {
                aVars = new com.progamma.IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }

            // Set Document Reference to all Child collections
            com.progamma.doc.DOMDObj MD = GetMD();
            // Collections are numbered from 1; this document declares none, so the loop body never
            // runs.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                com.progamma.doc.IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }

            super.SetMainFrm(mainfrm,imdb);
        }
    }

 /**
  * This method retrieves application layer references.
  *
  * @return the application layer main form.
  */
    public Object GetMainFrm() { return MainFrm; }

 /**
  * This method retrieves application layer references.
  *
  * @return helper object
  */
    public com.progamma.doc.IDDocHelper GetDocHelper() { return  MainFrm != null ? MainFrm.DocHelper:null;}

 /**
  * This method retrieves application layer references
  *
  * @return the database manager object
  */
    public Object GetIMDB( ) {return IMDB;}

 /**
  * This method sets refresh flag on existence of representation accordingly to object
  */
    public void RefreshUI() {
        if (MainFrm != null) MainFrm.set_RefreshUI(true);
    }

 /**
  * This method retrieves application modified objects list
  *
  * @return modified list
  */
    public LinkedList GetModifiedList() {return MainFrm != null ? MainFrm.DOModifiedList : null;}

 /**
  * This method retrieves the application schema cache
  *
  * @return schema cache of the application
  */
    public HashMap GetSchemaCache() {
        return MainFrm != null ? MainFrm.SchemaCache : null;}

    public com.progamma.IDConnection GetDBObj(boolean Open) {
        return super.GetDBObj(Open);
    }


// Create Static Meta Data for this Object

/**
 * This method define the object metadata structure. One of the main methods in document handling.
 *
 * @return the DOMDObj, which contain metadata for the specified document.
 */
    public synchronized static com.progamma.doc.DOMDObj GetDOMD_OrchartInstances( ) {
        // Metadata is built once and shared by every instance; the method is synchronized so
        // concurrent first callers cannot build two copies.
        if (MDOOrchartInstances != null)  {
            return MDOOrchartInstances;
        }

        MDOOrchartInstances = new com.progamma.doc.DOMDObj();
        MDOOrchartInstances.ObjTag="OrchartInstances";
        MDOOrchartInstances.ObjGUID="2F3FC8F5-55FC-4276-958F-8FAB1792C5AC";
        MDOOrchartInstances.UIName="Orchart Instances";
        MDOOrchartInstances.Services=0;
        MDOOrchartInstances.BaseProps = 0;
        MDOOrchartInstances.BaseOtherProps = 0;
        MDOOrchartInstances.BaseColls = 0;
        MDOOrchartInstances.SetNumProp(0);

// Any non-persistent property should be defined in Metadata

        MDOOrchartInstances.SetNumOtherProp(1);

        com.progamma.doc.DOMDProp MDP = new com.progamma.doc.DOMDProp();
        // Other-property index 1 must stay in step with case 1 in GetOtherPropByIndex and
        // SetOtherPropByIndex.
        MDOOrchartInstances.SetOtherProp(1,MDP);
        MDP.Index = 1;
        MDP.ObjTag = "INSTANCIES";
        MDP.Name = "Instancies";
        MDP.UIName  = "Instancies";
        MDP.GUID = "E8EA6C3D-C8E9-4E1F-BA2E-DB08E03AF472";
        MDP.DataType = 13;
        MDP.DataTypeName = "IDArray";
        MDP.MaxLength = 10;
        MDP.vScale  = 0;
        MDP.Private = true;

        MDOOrchartInstances.SetNumColl( 0 );
        return MDOOrchartInstances;
    }

// Retrieve MD Reference

/**
 * This method retrieves reference to metadata for this class, initialized through the IOTConnector.
 *
 * @return the DOMDObj, which contain metadata for the specified document.
 */
    public com.progamma.doc.DOMDObj GetMD() {

        com.progamma.doc.DOMDObj md = GetDOMD_OrchartInstances();
        // Metadata is re-initialized against the current main form on every call, not only when
        // first built.
        com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(),md);
        return md;
    }

/**
 * This method retrieves the metadata view of the given class name.
 *
 * @return the DOMDObj, which contain metadata for the specified document.
 */
    public com.progamma.doc.DOMDObj GetMD(String ClassName) {
        DOMDObj ret = null;
        try {
            // Any failure is printed and turned into a null result, so callers must handle null.
            ret = MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[OrchartInstances.GetMD] Exception while computing MetaData: " + e);
        }
        return ret;
    }

/**
 * This method creates a document by given class name.
 *
 * @return correct IDDocument according to given class name.
 */
    public com.progamma.doc.IDDocument CreateDocument(String ClassName) {
        IDDocument d = null;
        try {
            d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null) { // Fall back to the application if the class is not known locally
                d = MainFrm.CreateDocument(ClassName);
            }
            // If neither MyMDOInit nor the application knows the class, d is still null here, the
            // call throws, and the catch returns null.
            d.SetMainFrm(MainFrm, IMDB);
        } catch (Exception e) {
            System.err.println("[OrchartInstances.CreateDocument] Exception while creating document: " + e);
            return null;
        }
        return d;
    }

/**
 * This method initializes the document with default values.
 */
    public void InitDefaults() {
        super.InitDefaults();
    }

/**
 * This method initializes the document with default values, including the calculated ones.
 */
    public void Init() throws java.lang.Exception
    {
        // Init Defaults
        InitDefaults();
        // Defaults are set first so that MDOInit.Init can compute its values from them.
        com.progamma.doc.MDOInit.Init( this );

    }

 /**
 * This method set the property with the given index of the document with a given NewValue.
 *
 * @param Idx is index of the property, NewValue is the new value for the property.
 */
    public void SetPropByIndex(int Idx, com.progamma.IDVariant NewValue) {
            super.SetPropByIndex(Idx,NewValue);
    }

 /**
 * This method gets the non-persistent property with the given index of the document.
 *
 * @param Idx is index of the non-persistent property.
 * @return Object containing the value ot the property for IDVariant scalar values.
 */
    public Object GetOtherPropByIndex(int Idx) {

        switch (Idx) {
            case 1: return INSTANCIES;
        }
        return super.GetOtherPropByIndex(Idx);
    }

 /**
 * This method set the non-persistent property with the given index of the document with a given NewValue.
 *
 * @param Idx is index of the property, NewValue is the new Object value for the property value.
 */
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        switch (Idx) {
            // A value that is not an IDArray throws ClassCastException here; the base class is
            // still given every index after the switch.
            case 1:INSTANCIES=(com.progamma.IDArray)NewValue;
                        break;
        }
        super.SetOtherPropByIndex(Idx,NewValue);
    }

 /**
 * This method retrieves the collection by property index.
 *
 * @param Idx is index of the collection property.
 * @return IDCollection that represents that collection
 */
    public com.progamma.doc.IDCollection GetCollByIndex(int Idx) {

        return super.GetCollByIndex(Idx);
    }

/**
 * This class has no SQL master query.
 */
    public void GetMasterQuery(String [] SqlText,IDVariant MasterTableAlias,
           java.util.LinkedList ColAssignment)
    {
    }

/**
 * This method gets the document loader algorithm. Normally this method calls the super class GetValueSource method to
 * return the master query algorithm.
 *
 * @param SQLStmt - IDVariant containing the SQL query string to be used in document reload.
 * @param ColAssignment - list of the columns in this query.
 * @param Coll - IDCollection containing this document.
 * @param DummyDoc - IDDocument for the master query to run
 */

    public void GetValueSource(IDVariant SQLStmt,java.util.LinkedList ColAssignment,
                                IDCollection Coll,IDDocument DummyDoc)
    {
        String [] SqlText=new String[6];
        if (SqlText[0]==null) {
            super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
            return;
        }

        StringBuffer SQL = new StringBuffer();

        for (int i=0;i<6;i++) {
            if (SqlText[i]!=null) {
                SQL.append(SqlText[i]);
                if (i==2) { // Handle WHERE component in SQL by business rules
                    IDVariant AddWC=new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
                    if (AddWC.stringValue().length()>0) {
                        if (SqlText[i].length()==0) SQL.append(" where ");
                        else SQL.append(" and ");
                        SQL.append(AddWC);
                    }
                }
            }
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }

/**
 * This method perform the internal validate, based on the metadata definition.
 *
 * @param Reason - the reason for this validate. Can be input form Before Update. bError is a container for the error status.
 */
    public void InternalValidate(int Reason, IDVariant bError) {

        com.progamma.doc.MDOInit.InternalValidate(this,Reason,bError);
    }

/**
 * This method retrieves Property Expression in the database server.
 *
 * @param  PropIdx index of property for which expression shou be retrieved
 * @return expression to handle object attribute handling.
 */
    public String GetDBExpr(int PropIdx) {
            return "";
    }

/**
 * This method creates a OrchartInstances object.
 * @return OrchartInstances newly created
 */
    public static OrchartInstances CreateOrchartInstances(){
        return CreateOrchartInstances(null,null);
    }

/**
 * This method creates a OrchartInstances object.
 * @param mainfrm is the WebEntryPoint
 * @param imdb is IMDB object
 * @return OrchartInstances newly created
 */
    public static OrchartInstances CreateOrchartInstances(Object mainfrm,Object imdb ){
        return CreateOrchartInstances(mainfrm,imdb,null);
    }


/**
 * This method creates a OrchartInstances object.
 * @param mainfrm is the WebEntryPoint
 * @param imdb is IMDB object
 * @param mainfrmCF is the entry point used when mainfrm is null
 * @return OrchartInstances newly created
 */
    public static OrchartInstances CreateOrchartInstances(Object mainfrm,Object imdb,Object mainfrmCF ){
         OrchartInstances newobj=null;
         // With no class name set, the object is built directly; otherwise creation goes through
         // the application's factory so a subclass can be substituted.
         if (ClassName==null) newobj = new OrchartInstances((MyWebEntryPoint)mainfrm,(com.progamma.IMDBObj)imdb);
         else {
            // mainfrmCF is only a fallback; if both are null no object is created and null is
            // returned.
            if(mainfrm==null) mainfrm=mainfrmCF;
            if (mainfrm!=null) {
                com.progamma.IWebEntryPoint app=((com.progamma.IWebEntryPoint)mainfrm).GetApplication();
                // A name without a dot is resolved by the application itself; for "Comp.Cls" the
                // namespace "Comp" picks the component and "Cls" is created there.
                if (ClassName.lastIndexOf('.')==-1) newobj = (OrchartInstances)app.CreateDocument(ClassName);
                else {
                    String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
                    com.progamma.is.WebEntryPoint cmp=app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp!=null) newobj = (OrchartInstances)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    else {
                       // An unknown component is logged with the class name as a parameter, and
                       // the method returns null.
                       app.getDTTObj().AddMsg(1,"",191,"CreateOrchartInstances","Can't find component "+CompNameSpace+" while handling OrchartInstances class factory");
                       app.getDTTObj().AddParameter("","","ClassName",ClassName);
                    }
                }
            }
         }
         return newobj;
    }

    /**
     * Synchronized so the factory below reads a fully set class name.
     */
    public static synchronized void SetClassName(String cn) {ClassName = cn;}

    public static void SetPropertyConcept(com.progamma.IDVariant PropIdx, com.progamma.IDVariant Concept) {
        com.progamma.doc.DOMDObj MD = GetDOMD_OrchartInstances();
        com.progamma.doc.DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The property metadata is static and shared across sessions, so writes to Concept are
		// serialized on that object.
		synchronized(MPR) {
	   		MPR.Concept = Concept.stringValue();
		}
    }



    public WebForm Show(int OpenAs) {

            DOMDObj MD = GetMD();
            IDVariant ClassName = new IDVariant(MD.FormName);

            // OnShow may change the form name; if it leaves it empty, no form is opened and null
            // is returned.
            OnShow(ClassName);
            if (ClassName.stringValue().length() > 0) {
                return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (com.progamma.IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
            }

        return null;
    }


    public static boolean IsMyInstance(Object obj) {

            return obj instanceof OrchartInstances;
    }

    public static String GetClassName(boolean FullName) {

            if (FullName) return OrchartInstances.class.getName();
            // The short form strips the package and its dot: "FendeVel.OrchartInstances" loses 8 +
            // 1 = 9 characters and becomes "OrchartInstances".
            return (com.progamma.is.Glb.ClassWithPackage(OrchartInstances.class) ?
                    OrchartInstances.class.getName().substring(OrchartInstances.class.getPackage().getName().length() + 1) :
                    OrchartInstances.class.getName());
    }

// Handwrited methods of OrchartInstances
/**
 * This method unregisters the form instance with the given index, so it is no longer refreshed.
 *
 * @param instanceIndex The index of form instance that will be excluded from collection of instances for automatic refresh
 * @return int operation status 0 - SUCCESFULL -1 - FAILED
 */
    public int unregisterInstance(IDVariant instanceIndex)
    {
        int ReturnStatus = 0;
        try {
            // Indexes run from 0 up to Size - 1, re-reading Size on each pass because entries may
            // be removed inside the loop.
            for (IDVariant I = new IDVariant(0, 1); I.compareTo(new IDVariant(INSTANCIES.Size()), true) <0; I = IDL.Add(I, new IDVariant(1L))){
                WebForm v_IDF = null; 
                v_IDF = (WebForm)INSTANCIES.get_Object(I);
                if (new IDVariant(v_IDF.FormIdx).equals(instanceIndex, true) ){ 
                    INSTANCIES.Remove(I);
                    // Step the index back after a removal so the element that shifted into the
                    // freed slot is checked too; this way every entry with a matching FormIdx is
                    // removed, not just the first.
                    I = IDL.Add(I, new IDVariant(-1L));
                }
				
            }
        }

        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("OrchartInstances","unregisterInstance",_e);
            ReturnStatus=-1;
        }

        return ReturnStatus;

  }
/**
 * This method register the form for automatic refresh of chart when some data is modified .
 *
 * @param instance Instance of the form that will be registered for refresh
 * @return int operation status 0 - SUCCESFULL -1 - FAILED
 */
    public int registerInstance(WebForm instance)
    {
        int ReturnStatus = 0;
        try {
            // No duplicate check is made, so one form can be registered twice and will then
            // receive the reload message twice.
            INSTANCIES.add_Object(instance);
        }

        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("OrchartInstances","registerInstance",_e);
            ReturnStatus=-1;
        }

        return ReturnStatus;

  }

/**
 * This method gets the registered form with the given index.
 *
 * @param index the index of registered form.
 * @return WebForm reference to the form for refresh, or null if none matches.
 */
    public WebForm getInstance(IDVariant index)
    {
        WebForm RESULT = null;
        try {
            WebForm v_RESULT = null; 
            for (IDVariant I = new IDVariant(0, 1); I.compareTo(new IDVariant(INSTANCIES.Size()), true) <0; I = IDL.Add(I, new IDVariant(1L))){
                WebForm v_IDF = null; 
                v_IDF = (WebForm)INSTANCIES.get_Object(I);

                    // The loop does not stop at a match, so if the same FormIdx appears more than
                    // once the last matching form is returned.
                    if (new IDVariant(v_IDF.FormIdx).equals(index, true) ){ 
                        v_RESULT =v_IDF;
                    }
				
            }
         // The result is returned from inside the try; RESULT is reached only after an error, so
         // null means either no match or a reported failure.
         return v_RESULT;
        }

        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("OrchartInstances","getInstance",_e);
        }

        return RESULT;

  }
/**
 * This method will send reload message to all registered forms.
 *
 * @return int operation status 0 - SUCCESFULL -1 - FAILED
 */
    public int reloadInstances()
    {
        int ReturnStatus = 0;
        try {
            for (IDVariant I = new IDVariant(0, 1); I.compareTo(new IDVariant(INSTANCIES.Size()), true) <0; I = IDL.Add(I, new IDVariant(1L))){
                WebForm v_IDF = null; 
                v_IDF = (WebForm)INSTANCIES.get_Object(I);
                // Null entries are skipped here, so one empty slot does not stop the other forms
                // from reloading.
                if (v_IDF!=null){
                    // Every registered form gets the same "orgchart_reload" message with this
                    // document as the sender.
                    v_IDF.SendMessage(new IDVariant("orgchart_reload"), this);
                }
				
            }
        }

        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("OrchartInstances","reloadInstances",_e);
            ReturnStatus=-1;
        }

        return ReturnStatus;

  }
/**
 * This method initialise array of instances.
 */
    public void OnInit()
    {
        try {
            // The helper methods below all read INSTANCIES; until this runs it is null, and they
            // report an error and return -1 or null.
            INSTANCIES = new IDArray();
        }

        catch (Exception _e) {
            MainFrm.ErrObj.ProcError("OrchartInstances","OnInit",_e);
        }

  }

}
