package com.zenlabex.blipnet.api.profile.sdp;

import com.zenlabex.blipnet.api.bluetooth.UUID;
import com.zenlabex.blipnet.api.util.StringUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * <p> The DataElement class is used with SDP and L2CAP (Service Layer).
 *         It is a recursive Data structure used by UUIDs. Users are NOT supposed to
 *         create UUID themself, this is done by the client stack.
 * </p>
 */
@SuppressWarnings("all")
public class DataElement implements Serializable {

  /**
   * iLongValue holds integer types of up to 4 bytes and INT_8. iObjectValue holds everything else:
   * Boolean, String, UUID, a byte array, or a LinkedList of DataElement. iType decides which field
   * is in use.
   */
  private int    iType;
  private long   iLongValue;
  private Object iObjectValue;

  //Types - all no-array
  private static final int TYPE_NIL                        = 0;     ///< Bits 0xx contain type
  private static final int TYPE_UNSIGNED_INTEGER           = 0x01;  ///< Bits 001 contain type for unsigned integer
  private static final int TYPE_SIGNED_TWOS_COMPLEMENT_INTEGER = 0x02;  ///< Bits 010 contain type for signed (TWOS complement) integer
  private static final int TYPE_UUID                   = 0x03;  ///< Bits 011 contain type for UUID (UUID) of size 16 bits, 32 bits or 128 bits
  private static final int TYPE_TEXT                       = 0x04;  ///< Bits 100 contain type for null terminated character text
  private static final int TYPE_BOOLEAN                    = 0x05;  ///< Bits 101 contain type for a boolean
  //array types
  private static final int TYPE_DATA_ELEMENT_SEQUENCE               = 0x06;
  private static final int TYPE_DATA_ELEMENT_ALTERNATIVE            = 0x07;
  private static final int TYPE_URL = 0x08;
  //Type + SizeDescriptor (for most types), 8-bits
  public static final int NULL               = TYPE_NIL << 3;
  public static final int U_INT_1            = (TYPE_UNSIGNED_INTEGER << 3)                ;
  public static final int U_INT_2            = (TYPE_UNSIGNED_INTEGER << 3)         | 0x01 ;
  public static final int U_INT_4            = (TYPE_UNSIGNED_INTEGER << 3)         | 0x02 ;
  public static final int U_INT_8            = (TYPE_UNSIGNED_INTEGER << 3)         | 0x03 ;
  public static final int U_INT_16           = (TYPE_UNSIGNED_INTEGER << 3)         | 0x04 ;
  public static final int INT_1              = (TYPE_SIGNED_TWOS_COMPLEMENT_INTEGER << 3)       ;
  public static final int INT_2              = (TYPE_SIGNED_TWOS_COMPLEMENT_INTEGER << 3) | 0x01;
  public static final int INT_4              = (TYPE_SIGNED_TWOS_COMPLEMENT_INTEGER << 3) | 0x02;
  public static final int INT_8              = (TYPE_SIGNED_TWOS_COMPLEMENT_INTEGER << 3) | 0x03;
  public static final int INT_16             = (TYPE_SIGNED_TWOS_COMPLEMENT_INTEGER << 3) | 0x04;
  public static final int URL                = (TYPE_URL << 3);
  public static final int UUID               = (TYPE_UUID << 3);
  public static final int BOOL               = (TYPE_BOOLEAN << 3);
  public static final int STRING             = (TYPE_TEXT << 3);
  public static final int DATSEQ             = (TYPE_DATA_ELEMENT_SEQUENCE << 3);
  public static final int DATALT             = (TYPE_DATA_ELEMENT_ALTERNATIVE << 3);


  //Longs holding min and max values of integers of different sizes
  private static final long MAX_U_INT_1 = (1L << 8) -1L;
    private static final long MAX_U_INT_2 = (1L << 16)-1L;
  private static final long MAX_U_INT_4 = (1L << 32)-1L;
  private static final long MIN_INT_1 = -(1L << 7);
    private static final long MAX_INT_1 = (1L << 7) -1L;
  private static final long MIN_INT_2 = -(1L << 15);
    private static final long MAX_INT_2 = (1L << 15)-1L;
  private static final long MIN_INT_4 = -(1L << 31);
    private static final long MAX_INT_4 = (1L << 31)-1L;

  //Lengths for bytearrays
  private static final int SIZE_8_BYTES   = 8;
  private static final int SIZE_16_BYTES = 16;

  /**
   * The DataElement(int) constructor is used after the UUID was
   * has been created and filled with DataElements.
   * @param type The data type should be NULL, DATSEQ or DATALT.
   */
  public DataElement(int type) {
      // Only NULL and the two list types can be made without a value. List types start with an
      // empty LinkedList, and any other type throws IllegalArgumentException.
      switch (type) {
          case NULL:
              break;
          case DATSEQ:
          case DATALT:
              iObjectValue = new LinkedList();
              break;
          default:
              throw new IllegalArgumentException();
      }

      iType = type;
  } // DataElement(int)


  /**
   * The DataElement(boolean) constructor is used to create a boolean DataElement.
   * @param aBool a boolean value that will be put in the DataElement.
   */
  public DataElement(boolean aBool) {
      iType = BOOL;
      iObjectValue = new Boolean(aBool);
  } // DataElement(boolean)


  /**
   * The DataElement(int, long) constructor is used to create a integer DataElement.
   * @param type The data type U_INT_4, INT_4 (32 bit) etc.
   *      long value The value of the DataElement
   */
  public DataElement(int type, long l) {
      boolean throwException = false;

      // Values outside the type's range throw IllegalArgumentException, e.g. U_INT_1 with 256 or
      // INT_1 with -129. INT_8 accepts any long. U_INT_8, U_INT_16 and INT_16 are rejected here
      // and take a byte array instead.
      switch (type) {
      case U_INT_1:
        if (l < 0 || l > MAX_U_INT_1) throwException = true;
        break;
      case U_INT_2:
        if (l < 0 || l > MAX_U_INT_2) throwException = true;
        break;
      case U_INT_4:
        if (l < 0 || l > MAX_U_INT_4) throwException = true;
        break;
      case INT_1:
        if (l < MIN_INT_1 || l > MAX_INT_1) throwException = true;
        break;
      case INT_2:
        if (l < MIN_INT_2 || l > MAX_INT_2) throwException = true;
        break;
      case INT_4:
        if (l < MIN_INT_4 || l > MAX_INT_4) throwException = true;
        break;
      case INT_8:
        break;
      default:
        throwException = true;
        break;
      }

      if(throwException)
            throw new IllegalArgumentException();

      //set data
      iType = type;
      iLongValue = l;

  } // DataElement(int, long)


  /**
   * The DataElement(int, Object) constructor is used to create a DataElement
   * @param typ ok only for STRING, URL, UUID, U_INT_8, U_INT_16, INT_16
   */
  public DataElement(int type, Object obj) {
    boolean throwException = false;

    //check if object type and type matches
    try
    {
      // A null or wrongly typed obj fails the instanceof test or the byte[] cast. The cast's
      // exceptions are caught below, so every mismatch surfaces as IllegalArgumentException.
      switch (type) {
      case STRING:
      case URL:
        if (!(obj instanceof String)) throwException = true;
        break;

      case UUID:
        if (!(obj instanceof UUID)) throwException = true;
        break;

      case U_INT_8:
        if (((byte[]) obj).length != SIZE_8_BYTES) throwException = true;
          break;

      case U_INT_16:
      case INT_16:
        if (((byte[]) obj).length != SIZE_16_BYTES) throwException = true;
          break;

      default:
            throwException = true;
            break;
      }
    }
    catch (Throwable t)
    {
        throwException = true;
    }

    if(throwException)
        throw new IllegalArgumentException();

    //set data
    iType = type;
    // The caller's object is stored as given, without copying, so a byte array changed afterwards
    // changes this element.
    iObjectValue = obj;

  } // DataElement(int, Object)


  /**
   * The getDataType returns the DataElementType
   * @return the DataElementType.
   */
  public int getDataType() {
    return iType;
  } // getDataType



  /**
   * The getBoolean returns the dataelement as a boolean.
   * @return Boolean indicating if it's a Boolean and the value
   */
  public boolean getBoolean()
  {
        if(iType != BOOL)
            throw new ClassCastException(); //@todo Is ClassCastException ok now?
        return ((Boolean)iObjectValue).booleanValue();
  } // getBoolean


  /**
   * The getLong returns a dataElement in a long form.
   * @return the DataElement as a long
   */
  public long getLong()
  {
        switch (iType)
        {
        case U_INT_1:
        case U_INT_2:
        case U_INT_4:
        case INT_1:
        case INT_2:
        case INT_4:
        case INT_8:
        return iLongValue;

        default:
            throw new ClassCastException(); //@todo Is ClassCastException ok now?
        }
  } // getLong


  /**
  * The getValue returns the underlying data.
  * @return an object depending on iType:
  */
  public Object getValue() {

      //returns real copy of objects
      Object value = iObjectValue;

      // NULL, BOOL and the integer types held in iLongValue throw ClassCastException here; read
      // them through getBoolean and getLong.
      switch (iType) {
          case URL:
          case STRING:
          case UUID:
              // return string that is split from the original string for sure,
              // so the original string will never be changed
              // TODO:  find a more efficient way
              if (iObjectValue instanceof String)
                value = ((String) iObjectValue).substring(0, ((String) iObjectValue).length());
              break;

          //returns a copy of array of bytes
          case U_INT_8:
          case U_INT_16:
          case INT_16:
          {
            // Byte arrays are returned as copies, so callers cannot alter the stored value through
            // them.
            final byte[] iObjectValueAsByteArr = (byte[]) iObjectValue;
            int len = iObjectValueAsByteArr.length;
            byte[] localValue = new byte[len];
            System.arraycopy(iObjectValueAsByteArr, 0, localValue, 0, len);
            value = localValue;
            break;
          }

          //gets itterator from linkedlist
          case DATSEQ:
          case DATALT:
            // The iterator runs over the live list, not a copy. Its remove changes this element,
            // and adding elements during iteration makes it fail.
            value = ((LinkedList) iObjectValue).iterator();
            break;

          default:
            throw new ClassCastException("Object cannot be returned for type: " + iType);
      }

      return value;
  } // getValue



  //--------------------
  //These calls is for use with arraylists

  /**
   * The getSize() is only for List types ie DataElement.Sequence or DataElement.Alternative.
   * @return the Sequence size
   */
  public int getSize() {
    checkListOperation(this);
    return ((LinkedList) iObjectValue).size();
  } // getSize


  /**
   * The addElement() is only for List types ie DataElement.Sequence or DataElement.Alternative.
   * @param elem the data element that should be added.
   */
  public void addElement(DataElement elem) {
    // The null check applies to elem, while the type check applies to this element. Duplicate
    // entries are allowed.
    checkListOperation(elem);
    ((LinkedList) iObjectValue).addLast(elem);
  } // addElement


  /**
   * The insertElementAt(...) is only for List types ie DataElement.Sequence or DataElement.Alternative.
   * @param elem the data element to be inserted.
   * @param index the index in the list where the elem should be inserted.
   */
  public void insertElementAt(DataElement elem, int index) {
    // The index must lie in 0..getSize(); otherwise LinkedList throws IndexOutOfBoundsException.
    checkListOperation(elem);
    ((LinkedList) iObjectValue).add(index, elem);
  } // insertElementAt


  /**
   * The removeElement(elem) is only for List types ie DataElement.Sequence or DataElement.Alternative.
   * @param elem the dataElement that should be removed.
   */
  public boolean removeElement(DataElement elem) {
    checkListOperation(elem);
    // DataElement does not override equals, so this removes the first entry that is the same
    // object as elem. It returns false when there is none.
    return ((LinkedList) iObjectValue).remove(elem);
  } // removeElement


  /**
   * Checks input DataElement.
   */
  private void checkListOperation(DataElement elem) {
    if(elem == null)
        throw new NullPointerException();

    if(iType != DATSEQ && iType != DATALT)
        throw new ClassCastException();
  } // checkListOperation


  /**
   * The findUUID() searches this element and, for List types, its children for the uuid.
   * @param uuid service uuid
   */
  boolean findUUID(UUID uuid) {
    boolean found = false;
    // The search is depth-first through nested sequences and alternatives and stops at the first
    // match.
    switch (iType) {
        case UUID:
            found = uuid.equals(((UUID)iObjectValue));
            break;

        case DATSEQ:
        case DATALT:
            for (Iterator it = (Iterator)getValue(); it.hasNext() && !found ; ) {
                found = ((DataElement)it.next()).findUUID(uuid);
            }
            break;

        default:
            found = false;
    }

    return found;
  } // findUUID

  //View. Should be used for debugging only.

  /**
   * The getTypeName() gets the dataElement name.
   * @return the dataElements name
   */
  public String getTypeName() {
    String str = "";
    switch (iType) {
        case NULL:
            str = "NULL";
            break;

        case U_INT_1:
            str = "U_INT_1";
            break;

        case U_INT_2:
            str = "U_INT_2";
            break;

        case U_INT_4:
            str = "U_INT_4";
            break;

        case U_INT_8:
            str = "U_INT_8";
            break;

        case U_INT_16:
            str = "U_INT_16";
            break;

        case INT_1:
            str = "INT_1";
            break;

        case INT_2:
            str = "INT_2";
            break;

        case INT_4:
            str = "INT_4";
            break;

        case INT_8:
            str = "INT_8";
            break;

        case INT_16:
            str = "INT_16";
            break;

        case URL:
            str = "URL";
            break;

        case UUID:
            str = "UUID";
            break;

        case STRING:
            str = "STRING";
            break;

        case BOOL:
            str = "BOOL";
            break;

        case DATSEQ:
            str = "Sequence";
            break;

        case DATALT:
            str = "Alternative";
            break;

        default:
            str = "Invalid Type (" + iType + ")";
            break;
        }

    return str;
  } // getTypeName


  /**
   * DataElement constructor is used to create a DataElement from a byte[].
   */
  public DataElement(ByteBuffer idp) {

    //Get the 8 bit typedescriptor
    int typeAndLengthDesc = (int)getLongValue(new byte[] {idp.get()});

    //Type + SizeDescriptor
    //Get the size descriptor (last 3 bits)
    int sizeDescriptor = typeAndLengthDesc & 0x07;
    // The header byte is read through getLongValue, so it comes out unsigned, 0..255. The type is
    // in the top 5 bits and the size index in the low 3.
    int size = 0;

    // Indexes 0 to 4 are fixed sizes of 1, 2, 4, 8 and 16 bytes. Indexes 5, 6 and 7 are followed
    // by a length field of 1, 2 or 4 bytes.
    switch(sizeDescriptor) {
      case 0x00: //Size = 1 byte
      size = 1;
      break;

      case 0x01: //Size = 2 bytes
      size = 2;
      break;

      case 0x02: //Size = 4 bytes
      size = 4;
      break;

      case 0x03: //Size = 8 bytes
      size = 8;
      break;

      case 0x04: //Size = 16 bytes
      size = 16;
      break;

      case 0x05: //Size = 8 bits dataLenth
      size = (int)getLongValue(new byte[] {idp.get()});
      break;

      case 0x06: //Size = 16 bits dataLenth
      byte [] length16 = new byte[2];
      idp.get(length16);
      // getLongValue treats the first byte as least significant, so length bytes 0x01 0x02 give
      // 0x0201 = 513.
      size = (int)getLongValue(length16);
      break;

      case 0x07: //Size = 32 bits dataLenth
      byte [] length32 = new byte[4];
      idp.get(length32);
      // A 4-byte length of 0x80000000 or more turns negative in the int cast, and readBytes then
      // throws BufferUnderflowException.
      size = (int)getLongValue(length32);
      break;
    }

    // The type is 0..31. Codes above 8 match no case, so iType stays 0 (NULL) and the payload is
    // left unread.
    int type = typeAndLengthDesc >> 3;
    switch(type) {
      case TYPE_NIL: //Type = TYPE_NIL = Nothing
        iType = NULL;
        break;

        case TYPE_UNSIGNED_INTEGER:
        // The whole header is kept as iType so the size bits survive; header 0x0A becomes U_INT_4.
        // Sizes 1 to 4 become a long, and 8 and 16 stay as byte arrays.
        iType = typeAndLengthDesc;

        if(size <= 4) {
            byte[] intArr = readBytes(idp, size);
          iLongValue = getLongValue(intArr);
        }
        else {
            byte[] intArr = readBytes(idp, size);
          iObjectValue = intArr;
        }
        break;

        case TYPE_SIGNED_TWOS_COMPLEMENT_INTEGER: //Type = TYPE_INT
        iType = typeAndLengthDesc;

        if(size <= 4) {
            // The value is sign-extended from its size: an INT_1 byte 0xFF yields -1.
            byte[] intArr = readBytes(idp, size);
          iLongValue = getLongValue(intArr) << (64 - 8 * size) >> (64 - 8 * size);
        }
        else if(size == 8) {
            // INT_8 is held as a long, as DataElement(int, long) holds it; the first byte is the
            // least significant.
            byte[] intArr = readBytes(idp, size);
          iLongValue = ByteBuffer.wrap(intArr).order(ByteOrder.LITTLE_ENDIAN).getLong();
        }
        else {
            byte[] intArr = readBytes(idp, size);
          iObjectValue = intArr;
        }
        break;

      case TYPE_UUID:  //Type = UUID. size 16, 32 or 128 bits
      iType = UUID;

          byte[] uuidArr = readBytes(idp, size);

          if(size == 4) {
              //UUID is only 2 or 16 bytes. If it is supposed to be 32, only the beginning is used.
              byte[] tmp = new byte[2];
            tmp[0] = uuidArr[0];
            tmp[1] = uuidArr[1];

              uuidArr = tmp;
            size    = 2;
          }

          //reverse order
          if(size == 2) {
            byte tmp = uuidArr[0];
            uuidArr[0] = uuidArr[1];
            uuidArr[1] = tmp;
          }

          // Sizes other than 2 are passed to UUID in the byte order they were read.
          iObjectValue = new UUID(uuidArr);
        break;


      case TYPE_TEXT: //Type = TEXT
        iType = STRING;

        byte[] textArr = readBytes(idp, size);

        try {
              // Every Java platform supports UTF-8, so the default-encoding fallback is not
              // expected to run.
              iObjectValue = new String(textArr,"UTF-8");
        } catch (UnsupportedEncodingException e) {
              iObjectValue = new String(textArr);      //default encoding
        }

        break;

      case TYPE_BOOLEAN: //Type = BOOL
        iType = BOOL;

          // This reads exactly one byte, whatever the size index says; any nonzero byte is true.
          boolean boolVal = idp.get() != 0x00;
          iObjectValue = new Boolean(boolVal);
        break;

      case TYPE_DATA_ELEMENT_SEQUENCE: //Type = ARRAY of data elements.
        iType = DATSEQ;

        //Create new byte array
          byte[] arr1 = readBytes(idp, size);
          // The payload is copied into its own buffer so the nested parse cannot read past this
          // sequence's declared size. An empty payload gives an empty list, and a child that
          // overruns the payload throws BufferUnderflowException.
          LinkedList list1 = new LinkedList();
        ByteBuffer bb1 = ByteBuffer.wrap(arr1);
        while (bb1.hasRemaining()) list1.addLast(new DataElement(bb1));
        iObjectValue = list1;

        break;

      case TYPE_DATA_ELEMENT_ALTERNATIVE: //Type = ARRAY of data elements.
        iType = DATALT;

        //Create new byte array
          byte[] arr2 = readBytes(idp, size);
          // This is the same bounded nested parse as for sequences.
          LinkedList list2 = new LinkedList();
        ByteBuffer bb2 = ByteBuffer.wrap(arr2);
        while (bb2.hasRemaining()) list2.addLast(new DataElement(bb2));
        iObjectValue = list2;

        break;

      case TYPE_URL: //Type = URL
        iType = URL;

          byte[] urlArr = readBytes(idp, size);
        try {
              iObjectValue = new String(urlArr,"UTF-8");
        } catch (UnsupportedEncodingException e) {
              iObjectValue = new String(urlArr);      //default encoding
        }
        break;
    }
  } // DataElement(ByteBuffer)


  /**
   * The toString(...) shows the data in hex format or the iObjectValue. It's mostly used for debugging.
   * @return the data/iObjectValue
   */
  public String toString() {
    //Name
    String str = getTypeName();
    str += ": ";

    if(getDataType() == DATALT || getDataType() == DATSEQ) {

          str += "\n";
          for (Iterator it = (Iterator)getValue(); it.hasNext();) {
            DataElement de = (DataElement)it.next();
            str += de.toString();
          }
          str += "\n";
      }
      else {   //not sequence or alternative
        switch(getDataType()) {
              case DataElement.NULL:
                  str += "null";
                  break;

              case DataElement.U_INT_1:
              case DataElement.INT_1:
                  // The width passed to prePad is two hex digits per byte of the type: 2, 4, 8 or
                  // 16.
                  str += "0x" + StringUtil.prePad(Long.toHexString(getLong() & 0xffL),2,'0');
                  break;

              case DataElement.U_INT_2:
              case DataElement.INT_2:
                  str += "0x" + StringUtil.prePad(Long.toHexString(getLong() & 0xffffL),4,'0');
                  break;

              case DataElement.U_INT_4:
              case DataElement.INT_4:
                  str += "0x" + StringUtil.prePad(Long.toHexString(getLong() & 0xffffffffL),8,'0');
                  break;

              case DataElement.U_INT_8:
              case DataElement.U_INT_16:
              case DataElement.INT_16:
            //Display the byte arrays as hex numbers
                  str += toHexString((byte[])getValue());
                  break;

          case DataElement.INT_8:
              str += "0x" + StringUtil.prePad(Long.toHexString(getLong()),16,'0');
              break;

              case DataElement.STRING:
              case DataElement.URL:
              case DataElement.UUID:
                  str += getValue();
              break;

              case DataElement.BOOL:
                  str += getBoolean();
                  break;
        }
      }

      str += "\n";
      return str;
  } // toString


  private static String toHexString( byte[] arr) {
      if(arr.length == 0) return "[]";

      StringBuffer ret = new StringBuffer("[");
      for (int i=0; i<arr.length; i++) {
          if (i != 0) ret.append("; ");
          // Integer.toHexString sign-extends negative bytes, so only the last two characters are
          // kept. Byte -128 gives "0ffffff80", printed as 80, and byte 5 gives "05".
          String s = "0"+Integer.toHexString(arr[i]);
          ret.append(s.substring(s.length()-2));
      }
      ret.append("]");

      return ret.toString();
  } // toHexString


  private static byte[] readBytes(ByteBuffer idp, int size) {
      // Checking against remaining() before allocating stops a large declared length from creating
      // a large array. A negative size is rejected the same way.
      if (size < 0 || size > idp.remaining())
          throw new BufferUnderflowException();
      byte[] arr = new byte[size];
      idp.get(arr);
      return arr;
  } // readBytes


  private static long getLongValue(byte[] byteArr) {
      final int numBytes = 4;

      // At most 4 bytes are accepted, so the result lies in 0..4294967295 and is never negative.
      if(byteArr.length > numBytes)
        throw new IllegalArgumentException("Argument cannot be larger than " + numBytes + " bytes");

      if(byteArr.length == 0)
          return 0;

      //Set up Byte array
      byte[] counterBytes = new byte[numBytes];
      //0 to "the rest"(depending on "numBytes")
      System.arraycopy(byteArr, 0, counterBytes, 0, byteArr.length);

      //Convert to long
      long counter = 0;
      // Bytes are little-endian and each is taken as unsigned: byte -1 counts as 0x100 - 1 = 255,
      // and {0x34, 0x12} gives 0x1234. Shorter arrays are zero-padded at the high end.
      counter += (counterBytes[0]<0)? 0x0100L + counterBytes[0] : counterBytes[0];
      counter += 0x0100L * ((counterBytes[1]<0)? 0x0100L + counterBytes[1] : counterBytes[1]);
      counter += 0x010000L * ((counterBytes[2]<0)? 0x0100L + counterBytes[2] : counterBytes[2]);
      counter += 0x01000000L * ((counterBytes[3]<0)? 0x0100L + counterBytes[3] : counterBytes[3]);

      return counter; // return the counter

  } // getLongValue

} // DataElement
