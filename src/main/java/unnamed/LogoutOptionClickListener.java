package unnamed;

/** Option type 4: logs out on the server, after a confirmation. */
final class LogoutOptionClickListener extends LogoutDialogHolder
{
  LogoutOptionClickListener(OptionListAdapter owner)
  {
    super(owner);
  }
}
