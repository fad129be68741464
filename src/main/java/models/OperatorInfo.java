package models;

import java.io.Serializable;

/**
 * One row of the Room table "operators" (filled from GetServiceList). serviceID is the operator
 * code sent as OPCODE / SID / SERID and the key of the cached logo opr_{serviceID}.png; oprImage is
 * the logo link (may be empty).
 */
public class OperatorInfo implements Serializable {
    public Integer id;
    public String serviceID;
    public String serviceName;
    public String smsCode;
    public String serviceType;
    public String serviceMode;
    public String oprID;
    public String plansLink;
    public String ubTag;
    public String oprImage;
}
