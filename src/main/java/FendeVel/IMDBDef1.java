package FendeVel;

/** This class defines the table ids of the IMDB*/
public class IMDBDef1 {

 /** Temporary recordset table*/
    public static int TMP_RECORDSET = 0;
}
