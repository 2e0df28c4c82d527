package mozilla.components.service.nimbus;

public final class R {

      private R() {}

      public static final class layout {
      public static int mozac_service_nimbus_branch_item = 2131559254;
      public static int mozac_service_nimbus_experiment_details = 2131559255;
      public static int mozac_service_nimbus_experiment_item = 2131559256;
      public static int mozac_service_nimbus_experiments = 2131559257;

      private layout() {}
}

      public static final class string {
      public static int mozac_service_nimbus_no_experiments = 2132019044;

      private string() {}
}

      public static final class id {
      public static int nimbus_branch_description = 2131363379;
      public static int nimbus_branch_name = 2131363380;
      public static int nimbus_experiment_branches_list = 2131363381;
      public static int nimbus_experiment_description = 2131363382;
      public static int nimbus_experiment_details_container = 2131363383;
      public static int nimbus_experiment_item = 2131363385;
      public static int nimbus_experiment_name = 2131363386;
      public static int nimbus_experiments_empty_message = 2131363387;
      public static int nimbus_experiments_list = 2131363388;
      public static int selected_icon = 2131363602;

      private id() {}
}
}
