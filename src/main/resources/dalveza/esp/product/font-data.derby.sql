INSERT INTO FONT (ID, FONT_DOMAIN_ID, NAME) VALUES (1, 1, 'Times'), (2, 2, 'Helvetica');
