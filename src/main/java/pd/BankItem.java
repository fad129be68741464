package pd;

/** One of the agent's own bank accounts (NPWA_GetAgentBankList: BKID, BKNM). */
public final class BankItem {
    public int id;
    public String name;
}
