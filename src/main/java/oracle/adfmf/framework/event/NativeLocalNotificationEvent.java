package oracle.adfmf.framework.event;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * An event whose payload is a map. The map is turned into a JSON string when the payload is
 * requested.
 */
public class NativeLocalNotificationEvent extends Event
{
  
    /**
    * Constructs a local notification event.
    * @param source The EventSource of the event.
    * @param payloadObj The payload of the notification.
    * @param priority The priority of the event.
    */
    
    public NativeLocalNotificationEvent(EventSource source,
                                        HashMap<String,Object> payloadObj, int priority) 
      {
          super(source, payloadObj, priority);
      }
    
    /**
    * The JSON representation of the payload object.
    * The contents of the payload can be anything the Event Source wants to dictate.
    * @return The JSON representation of the payload object.
    */
 
    @Override
    public String getPayload()
    {
        HashMap<String,Object> hm = getPayloadObject();
        
        // A new JSON string is built on every call from the current map contents.
        return new JSONObject(hm).toString();
    }

    /**
     * Obtain the payload object for the message (this would be represented JSON in the client)
     * 
     * @return The payload object associated with this event
     */    
    @Override
    public HashMap<String,Object> getPayloadObject()
    {
        // Only the HashMap type is checked at runtime. The key and value types are not.
        return (HashMap<String,Object>)payloadObj;
    }
}
