package app.model;

/** One complaint of the complaint status list (CMS reply). */
public final class ComplaintItem {
    public final String complaintId, complaintType, date, description, status;

    public ComplaintItem(String complaintId, String complaintType, String date, String description, String status) {
        this.complaintId = complaintId;
        this.complaintType = complaintType;
        this.date = date;
        this.description = description;
        this.status = status;
    }
}
