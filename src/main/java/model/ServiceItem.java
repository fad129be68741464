package model;

/** One NP service of the other-utility list (SERID, OPRID, SERMODE, SERNAME, SERTYPE, SERCODE, REM, UB). */
public class ServiceItem {
    public String serviceId, operatorId, serviceMode, serviceName, serviceType, serviceCode, remark;
    public int ub;
}
