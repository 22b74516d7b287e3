/*
 * Sends each RemoteServices call as a Thrift request on the output protocol, then blocks until it
 * reads the matching reply from the input protocol. Every method takes the same steps in the same
 * order. It writes a CALL message with the next sequence id, writes the arguments as one struct
 * and flushes the transport. It then reads the reply: a server exception is rethrown, a reply with
 * a different sequence id is rejected, and otherwise the result struct is decoded. The seqId
 * counter is the only state shared between calls, so calls on one client must run one after
 * another. Factory builds clients that use a single protocol for both directions.
 */
package app.remote;

import java.util.List;
import thrift.TApplicationException;
import thrift.TException;
import thrift.TServiceClient;
import thrift.TServiceClientFactory;
import thrift.protocol.TField;
import thrift.protocol.TList;
import thrift.protocol.TMessage;
import thrift.protocol.TProtocol;
import thrift.protocol.TProtocolUtil;

/**
 * Encodes each call's arguments and decodes each reply inline, taking only the field descriptors
 * from the matching Args classes.
 */
public final class RemoteServicesClient implements TServiceClient, RemoteServices {
   /**
    * Protocol that replies are read from. Each method reads exactly one reply from it, so it must
    * sit at the start of a message when a call begins.
    */
   public TProtocol inProtocol;
   /**
    * Protocol that requests are written to. Each call flushes its transport before reading, so the
    * request is on the wire before the reply is awaited.
    */
   public TProtocol outProtocol;
   /**
    * Sequence id of the latest request. It starts at 0, so the first call sends 1, the second 2,
    * and so on, and each reply must echo the current value. Past Integer.MAX_VALUE the increment
    * wraps to Integer.MIN_VALUE; matching still works, because only equality is checked.
    */
   public int seqId;

   /**
    * The two protocols may be the same object, as Factory passes them.
    */
   public RemoteServicesClient(TProtocol iprot, TProtocol oprot) {
      this.inProtocol = iprot;
      this.outProtocol = oprot;
   }

   @Override
   public final void remoteServicesLost(Device device, List<Service2> services, String sid) throws TException {
      // Message type 1 is the Thrift CALL type. The counter is incremented before use, so the
      // reply check below compares against this request's id.
      this.outProtocol.writeMessageBegin(new TMessage("remoteServicesLost", (byte)1, ++this.seqId));
      TProtocol out = this.outProtocol;
      out.writeStructBegin();
      // A null argument is left out of the struct entirely, so the receiver sees that field as
      // unset rather than empty.
      if (device != null) {
         out.writeFieldBegin(RemoteServicesLostArgs.DEVICE_FIELD_DESC);
         device.write(out);
         out.writeFieldEnd();
      }
      if (services != null) {
         out.writeFieldBegin(RemoteServicesLostArgs.SERVICES_FIELD_DESC);
         // Element type 12 is the Thrift struct code. The size is written before the elements, so
         // the list must not change size while it is being written.
         out.writeListBegin(new TList((byte)12, services.size()));
         for (Service2 service : services) {
            service.write(out);
         }
         out.writeListEnd();
         out.writeFieldEnd();
      }
      if (sid != null) {
         out.writeFieldBegin(RemoteServicesLostArgs.SID_FIELD_DESC);
         out.writeString(sid);
         out.writeFieldEnd();
      }
      // The stop marker ends the argument struct; the receiver reads fields until it finds one.
      out.writeFieldStop();
      out.writeStructEnd();
      this.outProtocol.writeMessageEnd();
      // Flushing pushes the buffered request out. Without it, the read below could wait for a
      // reply to a request that was never sent.
      this.outProtocol.trans_.flush();
      TMessage msg = this.inProtocol.readMessageBegin();
      // Type 3 is a Thrift EXCEPTION reply. The server's error is decoded, and its message is
      // ended before the throw, so the input stream stays aligned for the next call.
      if (msg.type == 3) {
         TApplicationException x = TApplicationException.read(this.inProtocol);
         this.inProtocol.readMessageEnd();
         throw x;
      } else if (msg.seqid != this.seqId) {
         throw new TApplicationException(4, "remoteServicesLost failed: out of sequence response");
      } else {
         // the result struct carries no value; skip all of its fields
         TProtocol in = this.inProtocol;
         in.readStructBegin();
         while (true) {
            byte type = in.readFieldBegin().type;
            // Type 0 is the stop marker that closes the result struct.
            if (type == 0) {
               in.readStructEnd();
               this.inProtocol.readMessageEnd();
               return;
            }
            // Any field is skipped by its declared type, so extra fields sent by the server do not
            // break decoding.
            TProtocolUtil.skip(in, type);
            in.readFieldEnd();
         }
      }
   }

   @Override
   public final void remoteServicesFound(Device device, List<Service2> services, String sid) throws TException {
      // Same wire steps as remoteServicesLost; only the method name and the descriptors, taken
      // from RemoteServicesFoundArgs, differ.
      this.outProtocol.writeMessageBegin(new TMessage("remoteServicesFound", (byte)1, ++this.seqId));
      TProtocol out = this.outProtocol;
      out.writeStructBegin();
      if (device != null) {
         out.writeFieldBegin(RemoteServicesFoundArgs.DEVICE_FIELD_DESC);
         device.write(out);
         out.writeFieldEnd();
      }
      if (services != null) {
         out.writeFieldBegin(RemoteServicesFoundArgs.SERVICES_FIELD_DESC);
         out.writeListBegin(new TList((byte)12, services.size()));
         for (Service2 service : services) {
            service.write(out);
         }
         out.writeListEnd();
         out.writeFieldEnd();
      }
      if (sid != null) {
         out.writeFieldBegin(RemoteServicesFoundArgs.SID_FIELD_DESC);
         out.writeString(sid);
         out.writeFieldEnd();
      }
      out.writeFieldStop();
      out.writeStructEnd();
      this.outProtocol.writeMessageEnd();
      this.outProtocol.trans_.flush();
      TMessage msg = this.inProtocol.readMessageBegin();
      if (msg.type == 3) {
         TApplicationException x = TApplicationException.read(this.inProtocol);
         this.inProtocol.readMessageEnd();
         throw x;
      } else if (msg.seqid != this.seqId) {
         throw new TApplicationException(4, "remoteServicesFound failed: out of sequence response");
      } else {
         TProtocol in = this.inProtocol;
         in.readStructBegin();
         while (true) {
            byte type = in.readFieldBegin().type;
            if (type == 0) {
               in.readStructEnd();
               this.inProtocol.readMessageEnd();
               return;
            }
            TProtocolUtil.skip(in, type);
            in.readFieldEnd();
         }
      }
   }

   @Override
   public final void deregisterUserListener(UserListener listener) throws TException {
      // The listener is the only argument; passing null sends a struct that holds only the stop
      // marker.
      this.outProtocol.writeMessageBegin(new TMessage("deregisterUserListener", (byte)1, ++this.seqId));
      TProtocol out = this.outProtocol;
      out.writeStructBegin();
      if (listener != null) {
         out.writeFieldBegin(DeregisterUserListenerArgs.LISTENER_FIELD_DESC);
         listener.write(out);
         out.writeFieldEnd();
      }
      out.writeFieldStop();
      out.writeStructEnd();
      this.outProtocol.writeMessageEnd();
      this.outProtocol.trans_.flush();
      TMessage msg = this.inProtocol.readMessageBegin();
      if (msg.type == 3) {
         TApplicationException x = TApplicationException.read(this.inProtocol);
         this.inProtocol.readMessageEnd();
         throw x;
      } else if (msg.seqid != this.seqId) {
         throw new TApplicationException(4, "deregisterUserListener failed: out of sequence response");
      } else {
         TProtocol in = this.inProtocol;
         in.readStructBegin();
         while (true) {
            byte type = in.readFieldBegin().type;
            if (type == 0) {
               in.readStructEnd();
               this.inProtocol.readMessageEnd();
               return;
            }
            TProtocolUtil.skip(in, type);
            in.readFieldEnd();
         }
      }
   }

   @Override
   public final UserListener getDataExporterFor(String sid) throws TException {
      this.outProtocol.writeMessageBegin(new TMessage("getDataExporterFor", (byte)1, ++this.seqId));
      TProtocol out = this.outProtocol;
      out.writeStructBegin();
      if (sid != null) {
         out.writeFieldBegin(GetDataExporterForArgs.SID_FIELD_DESC);
         out.writeString(sid);
         out.writeFieldEnd();
      }
      out.writeFieldStop();
      out.writeStructEnd();
      this.outProtocol.writeMessageEnd();
      this.outProtocol.trans_.flush();
      TMessage msg = this.inProtocol.readMessageBegin();
      if (msg.type == 3) {
         TApplicationException x = TApplicationException.read(this.inProtocol);
         this.inProtocol.readMessageEnd();
         throw x;
      } else if (msg.seqid != this.seqId) {
         throw new TApplicationException(4, "getDataExporterFor failed: out of sequence response");
      } else {
         // Stays null unless field 0 arrives as a struct. A null here at the stop marker becomes a
         // missing-result error.
         UserListener success = null;
         TProtocol in = this.inProtocol;
         in.readStructBegin();
         while (true) {
            TField field = in.readFieldBegin();
            byte type = field.type;
            if (type == 0) {
               in.readStructEnd();
               this.inProtocol.readMessageEnd();
               if (success != null) {
                  return success;
               } else {
                  // Code 5 is Thrift's missing-result error. It is thrown when field 0 is absent,
                  // and also when field 0 arrived with a type other than struct, because such a
                  // field was skipped.
                  throw new TApplicationException(5, "getDataExporterFor failed: unknown result");
               }
            }
            // field 0 holds the struct return value
            if (field.id != 0) {
               TProtocolUtil.skip(in, type);
            } else if (type == 12) {
               success = new UserListener();
               success.read(in);
            } else {
               TProtocolUtil.skip(in, type);
            }
            in.readFieldEnd();
         }
      }
   }

   @Override
   public final Device getFullDeviceInfo() throws TException {
      this.outProtocol.writeMessageBegin(new TMessage("getFullDeviceInfo", (byte)1, ++this.seqId));
      TProtocol out = this.outProtocol;
      out.writeStructBegin();
      // There are no arguments, so the argument struct holds only the stop marker.
      out.writeFieldStop();
      out.writeStructEnd();
      this.outProtocol.writeMessageEnd();
      this.outProtocol.trans_.flush();
      TMessage msg = this.inProtocol.readMessageBegin();
      if (msg.type == 3) {
         TApplicationException x = TApplicationException.read(this.inProtocol);
         this.inProtocol.readMessageEnd();
         throw x;
      } else if (msg.seqid != this.seqId) {
         throw new TApplicationException(4, "getFullDeviceInfo failed: out of sequence response");
      } else {
         Device success = null;
         TProtocol in = this.inProtocol;
         in.readStructBegin();
         while (true) {
            TField field = in.readFieldBegin();
            byte type = field.type;
            if (type == 0) {
               in.readStructEnd();
               this.inProtocol.readMessageEnd();
               if (success != null) {
                  return success;
               } else {
                  throw new TApplicationException(5, "getFullDeviceInfo failed: unknown result");
               }
            }
            if (field.id != 0) {
               TProtocolUtil.skip(in, type);
            } else if (type == 12) {
               success = new Device();
               success.read(in);
            } else {
               TProtocolUtil.skip(in, type);
            }
            in.readFieldEnd();
         }
      }
   }

   /**
    * The request carries only the sid string. The reply's field 0 is read into a new Service2,
    * which is what the method returns.
    */
   @Override
   public final Service2 getLocalService(String mSid) throws TException {
      this.outProtocol.writeMessageBegin(new TMessage("getLocalService", (byte)1, ++this.seqId));
      TProtocol out = this.outProtocol;
      out.writeStructBegin();
      if (mSid != null) {
         out.writeFieldBegin(GetLocalServiceArgs.SID_FIELD_DESC);
         out.writeString(mSid);
         out.writeFieldEnd();
      }
      out.writeFieldStop();
      out.writeStructEnd();
      this.outProtocol.writeMessageEnd();
      this.outProtocol.trans_.flush();
      TMessage msg = this.inProtocol.readMessageBegin();
      if (msg.type == 3) {
         TApplicationException x = TApplicationException.read(this.inProtocol);
         this.inProtocol.readMessageEnd();
         throw x;
      } else if (msg.seqid != this.seqId) {
         throw new TApplicationException(4, "getLocalService failed: out of sequence response");
      } else {
         Service2 success = null;
         TProtocol in = this.inProtocol;
         in.readStructBegin();
         while (true) {
            TField field = in.readFieldBegin();
            byte type = field.type;
            if (type == 0) {
               in.readStructEnd();
               this.inProtocol.readMessageEnd();
               if (success != null) {
                  return success;
               } else {
                  throw new TApplicationException(5, "getLocalService failed: unknown result");
               }
            }
            if (field.id != 0) {
               TProtocolUtil.skip(in, type);
            } else if (type == 12) {
               success = new Service2();
               success.read(in);
            } else {
               TProtocolUtil.skip(in, type);
            }
            in.readFieldEnd();
         }
      }
   }

   @Override
   public final ExchangeResult getDeviceServicesBySid(String sid) throws TException {
      this.outProtocol.writeMessageBegin(new TMessage("getDeviceServicesBySid", (byte)1, ++this.seqId));
      TProtocol out = this.outProtocol;
      out.writeStructBegin();
      // A null sid is omitted, so the request then carries no fields.
      if (sid != null) {
         out.writeFieldBegin(GetDeviceServicesBySidArgs.SID_FIELD_DESC);
         out.writeString(sid);
         out.writeFieldEnd();
      }
      out.writeFieldStop();
      out.writeStructEnd();
      this.outProtocol.writeMessageEnd();
      this.outProtocol.trans_.flush();
      TMessage msg = this.inProtocol.readMessageBegin();
      if (msg.type == 3) {
         TApplicationException x = TApplicationException.read(this.inProtocol);
         this.inProtocol.readMessageEnd();
         throw x;
      } else if (msg.seqid != this.seqId) {
         throw new TApplicationException(4, "getDeviceServicesBySid failed: out of sequence response");
      } else {
         ExchangeResult success = null;
         TProtocol in = this.inProtocol;
         in.readStructBegin();
         while (true) {
            TField field = in.readFieldBegin();
            byte type = field.type;
            if (type == 0) {
               in.readStructEnd();
               this.inProtocol.readMessageEnd();
               if (success != null) {
                  return success;
               } else {
                  throw new TApplicationException(5, "getDeviceServicesBySid failed: unknown result");
               }
            }
            if (field.id != 0) {
               TProtocolUtil.skip(in, type);
            } else if (type == 12) {
               success = new ExchangeResult();
               success.read(in);
            } else {
               TProtocolUtil.skip(in, type);
            }
            in.readFieldEnd();
         }
      }
   }

   @Override
   public final UserInfo getCurrentUserInfo(boolean flag) throws TException {
      this.outProtocol.writeMessageBegin(new TMessage("getCurrentUserInfo", (byte)1, ++this.seqId));
      TProtocol out = this.outProtocol;
      out.writeStructBegin();
      // The boolean is always written, because a primitive has no null to omit.
      out.writeFieldBegin(GetCurrentUserInfoArgs.FLAG_FIELD_DESC);
      out.writeBool(flag);
      out.writeFieldEnd();
      out.writeFieldStop();
      out.writeStructEnd();
      this.outProtocol.writeMessageEnd();
      this.outProtocol.trans_.flush();
      TMessage msg = this.inProtocol.readMessageBegin();
      if (msg.type == 3) {
         TApplicationException x = TApplicationException.read(this.inProtocol);
         this.inProtocol.readMessageEnd();
         throw x;
      } else if (msg.seqid != this.seqId) {
         throw new TApplicationException(4, "getCurrentUserInfo failed: out of sequence response");
      } else {
         UserInfo success = null;
         TProtocol in = this.inProtocol;
         in.readStructBegin();
         while (true) {
            TField field = in.readFieldBegin();
            byte type = field.type;
            if (type == 0) {
               in.readStructEnd();
               this.inProtocol.readMessageEnd();
               if (success != null) {
                  return success;
               } else {
                  throw new TApplicationException(5, "getCurrentUserInfo failed: unknown result");
               }
            }
            if (field.id != 0) {
               TProtocolUtil.skip(in, type);
            } else if (type == 12) {
               // Unlike the other results, this struct is decoded in place rather than by a read
               // method on the type.
               success = new UserInfo();
               // the user info struct is read here field by field: fields 1 to 3 are strings
               in.readStructBegin();
               while (true) {
                  TField userField = in.readFieldBegin();
                  byte userType = userField.type;
                  if (userType == 0) {
                     in.readStructEnd();
                     // This break leaves only the inner loop. The outer loop then closes field 0
                     // with readFieldEnd and goes on to the next result field.
                     break;
                  }
                  short userFieldId = userField.id;
                  // A known id with a non-string type falls through to the skip branch, so that
                  // property is not set by this loop. For example, field 2 sent as an int leaves
                  // userName untouched.
                  if (userFieldId == 1 && userType == 11) {
                     success.userId = in.readString();
                  } else if (userFieldId == 2 && userType == 11) {
                     success.userName = in.readString();
                  } else if (userFieldId == 3 && userType == 11) {
                     success.userProfile = in.readString();
                  } else {
                     TProtocolUtil.skip(in, userType);
                  }
                  in.readFieldEnd();
               }
            } else {
               TProtocolUtil.skip(in, type);
            }
            in.readFieldEnd();
         }
      }
   }

   @Override
   public final ExchangeResult getDeviceServices() throws TException {
      this.outProtocol.writeMessageBegin(new TMessage("getDeviceServices", (byte)1, ++this.seqId));
      TProtocol out = this.outProtocol;
      out.writeStructBegin();
      // Like getFullDeviceInfo, this sends an empty argument struct and expects an ExchangeResult
      // struct in field 0.
      out.writeFieldStop();
      out.writeStructEnd();
      this.outProtocol.writeMessageEnd();
      this.outProtocol.trans_.flush();
      TMessage msg = this.inProtocol.readMessageBegin();
      if (msg.type == 3) {
         TApplicationException x = TApplicationException.read(this.inProtocol);
         this.inProtocol.readMessageEnd();
         throw x;
      } else if (msg.seqid != this.seqId) {
         throw new TApplicationException(4, "getDeviceServices failed: out of sequence response");
      } else {
         ExchangeResult success = null;
         TProtocol in = this.inProtocol;
         in.readStructBegin();
         while (true) {
            TField field = in.readFieldBegin();
            byte type = field.type;
            if (type == 0) {
               in.readStructEnd();
               this.inProtocol.readMessageEnd();
               if (success != null) {
                  return success;
               } else {
                  throw new TApplicationException(5, "getDeviceServices failed: unknown result");
               }
            }
            if (field.id != 0) {
               TProtocolUtil.skip(in, type);
            } else if (type == 12) {
               success = new ExchangeResult();
               success.read(in);
            } else {
               TProtocolUtil.skip(in, type);
            }
            in.readFieldEnd();
         }
      }
   }

   @Override
   public final ExchangeResult exchangeDeviceServices(ExchangeResult info, String sid) throws TException {
      this.outProtocol.writeMessageBegin(new TMessage("exchangeDeviceServices", (byte)1, ++this.seqId));
      TProtocol out = this.outProtocol;
      out.writeStructBegin();
      // info is written before sid, but on the wire each field is identified by the id in its
      // descriptor.
      if (info != null) {
         out.writeFieldBegin(ExchangeDeviceServicesArgs.INFO_FIELD_DESC);
         info.write(out);
         out.writeFieldEnd();
      }
      if (sid != null) {
         out.writeFieldBegin(ExchangeDeviceServicesArgs.SID_FIELD_DESC);
         out.writeString(sid);
         out.writeFieldEnd();
      }
      out.writeFieldStop();
      out.writeStructEnd();
      this.outProtocol.writeMessageEnd();
      this.outProtocol.trans_.flush();
      TMessage msg = this.inProtocol.readMessageBegin();
      if (msg.type == 3) {
         TApplicationException x = TApplicationException.read(this.inProtocol);
         this.inProtocol.readMessageEnd();
         throw x;
      } else if (msg.seqid != this.seqId) {
         throw new TApplicationException(4, "exchangeDeviceServices failed: out of sequence response");
      } else {
         // A reply whose field 0 is missing or not a struct ends in the missing-result error
         // below.
         ExchangeResult success = null;
         TProtocol in = this.inProtocol;
         in.readStructBegin();
         while (true) {
            TField field = in.readFieldBegin();
            byte type = field.type;
            if (type == 0) {
               in.readStructEnd();
               this.inProtocol.readMessageEnd();
               if (success != null) {
                  return success;
               } else {
                  throw new TApplicationException(5, "exchangeDeviceServices failed: unknown result");
               }
            }
            if (field.id != 0) {
               TProtocolUtil.skip(in, type);
            } else if (type == 12) {
               success = new ExchangeResult();
               success.read(in);
            } else {
               TProtocolUtil.skip(in, type);
            }
            in.readFieldEnd();
         }
      }
   }

   @Override
   public final void registerUserListener(UserListener listener, boolean val) throws TException {
      this.outProtocol.writeMessageBegin(new TMessage("registerUserListener", (byte)1, ++this.seqId));
      TProtocol out = this.outProtocol;
      out.writeStructBegin();
      if (listener != null) {
         out.writeFieldBegin(RegisterUserListenerArgs.LISTENER_FIELD_DESC);
         listener.write(out);
         out.writeFieldEnd();
      }
      // val is written even when listener is null, so the struct can carry val alone.
      out.writeFieldBegin(RegisterUserListenerArgs.VAL_FIELD_DESC);
      out.writeBool(val);
      out.writeFieldEnd();
      out.writeFieldStop();
      out.writeStructEnd();
      this.outProtocol.writeMessageEnd();
      this.outProtocol.trans_.flush();
      TMessage msg = this.inProtocol.readMessageBegin();
      if (msg.type == 3) {
         TApplicationException x = TApplicationException.read(this.inProtocol);
         this.inProtocol.readMessageEnd();
         throw x;
      } else if (msg.seqid != this.seqId) {
         throw new TApplicationException(4, "registerUserListener failed: out of sequence response");
      } else {
         TProtocol in = this.inProtocol;
         in.readStructBegin();
         while (true) {
            // Only the field type is needed here, because every field of this result is skipped.
            byte type = in.readFieldBegin().type;
            if (type == 0) {
               in.readStructEnd();
               this.inProtocol.readMessageEnd();
               return;
            }
            TProtocolUtil.skip(in, type);
            in.readFieldEnd();
         }
      }
   }

   /**
    * Creates clients that read and write on one protocol, so requests and replies share a single
    * connection and a single seqId counter.
    */
   public static final class Factory implements TServiceClientFactory {
      @Override
      public final TServiceClient getClient(TProtocol prot) {
         return new RemoteServicesClient(prot, prot);
      }
   }
}
